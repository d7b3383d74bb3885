/*
 * Runs the close request on the server's main thread: when the sender's persistent data holds a
 * jjcaddon_kogane UUID, the entity with that UUID in the sender's server level gets m_146870_ if
 * it is a KoganeEntity, and the key is removed either way, so a UUID whose entity is already gone
 * still frees the key.
 */
package misavan.addon.jjcaddon.Helpers.Network;

import java.util.UUID;
import java.util.function.Supplier;

import misavan.addon.jjcaddon.Entitys.KoganeEntity;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client to server, no payload: the screen was closed, so the sender's Kogane leaves and its key is removed.
 */
public class CloseKoganeUI
{

    public static void encode(CloseKoganeUI msg, FriendlyByteBuf buf)
    {
    }

    public static CloseKoganeUI decode(FriendlyByteBuf buf)
    {
        return new CloseKoganeUI();
    }

    public static void handle(CloseKoganeUI msg, Supplier<NetworkEvent.Context> ctx)
    {
        ctx.get().enqueueWork(() -> {

            ServerPlayer player = ctx.get().getSender();
            // A null sender or a missing key leaves nothing to dismiss.
            if (player == null || !player.getPersistentData().m_128403_("jjcaddon_kogane")) return;

            UUID uuid = player.getPersistentData().m_128342_("jjcaddon_kogane");

            if (player.m_9236_() instanceof ServerLevel level && level.m_8791_(uuid) instanceof KoganeEntity kogane) {
                kogane.m_146870_();
            }

            player.getPersistentData().m_128473_("jjcaddon_kogane");
        });

        ctx.get().setPacketHandled(true);
    }
}
