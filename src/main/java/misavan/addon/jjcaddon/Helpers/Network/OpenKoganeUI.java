package misavan.addon.jjcaddon.Helpers.Network;

import java.util.function.Supplier;

import misavan.addon.jjcaddon.Helpers.ClientHelper;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server to client, no payload: opens the Kogane screen. The points table follows in its own packet.
 */
public class OpenKoganeUI
{

    public static void encode(OpenKoganeUI msg, FriendlyByteBuf buf)
    {
    }

    public static OpenKoganeUI decode(FriendlyByteBuf buf)
    {
        return new OpenKoganeUI();
    }

    public static void handle(OpenKoganeUI msg, Supplier<NetworkEvent.Context> ctx)
    {
        ctx.get().enqueueWork(ClientHelper::openKoganeUI);
        ctx.get().setPacketHandled(true);
    }
}
