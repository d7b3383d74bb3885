/*
 * Moves points between two online players at a client's request. The packet names the target and
 * an amount. The server handler checks the request, takes the amount from the sender's
 * "jjcaddon_points", adds it to the target's and tells both players in chat. Afterwards, every
 * online player's total is sent to each player separately as a PlayerPointsPacket.
 */
package misavan.addon.jjcaddon.Helpers.Network;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import misavan.addon.jjcaddon.JJCAddon;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class TransferPointsPacket
{
    private final String targetName;
    private final int amount;

    /**
     * Builds the name-to-points table once and sends the same map to each player through the
     * PLAYER target, one send per player.
     */
    private static void syncAllPlayers(ServerPlayer sender) {
        List<ServerPlayer> players = sender.m_20194_().m_6846_().m_11314_();

        Map<String,Integer> map = new HashMap<>();

        for (ServerPlayer p : players) {
            map.put(
                    p.m_7755_().getString(),
                    p.getPersistentData().m_128451_("jjcaddon_points")
            );
        }

        for (ServerPlayer p : players) {
            JJCAddon.NETWORK.send(
                    PacketDistributor.PLAYER.with(() -> p),
                    new PlayerPointsPacket(map)
            );
        }
    }

    public TransferPointsPacket(String targetName, int amount)
    {
        this.targetName = targetName;
        this.amount = amount;
    }

    public static void encode(TransferPointsPacket msg, FriendlyByteBuf buf)
    {
        buf.m_130070_(msg.targetName);
        buf.writeInt(msg.amount);
    }

    public static TransferPointsPacket decode(FriendlyByteBuf buf)
    {
        return new TransferPointsPacket(buf.m_130277_(), buf.readInt());
    }

    public static void handle(TransferPointsPacket msg, Supplier<NetworkEvent.Context> ctx)
    {
        ctx.get().enqueueWork(() -> {

            ServerPlayer sender = ctx.get().getSender();
            if(sender == null) return;

            // Looks up the exact name among online players; an offline or misspelled name gives
            // null.
            ServerPlayer target =
                    sender.m_20194_().m_6846_().m_11255_(msg.targetName);

            if(target == null) {
                sender.m_213846_(Component.m_237113_("Player not found"));
                return;
            }
            int amount = msg.amount;

            // Zero or a negative amount is refused. A negative amount would otherwise take points
            // from the target and add them to the sender.
            if(amount <= 0) {
                sender.m_213846_(Component.m_237113_("Invalid amount"));
                return;
            }

            // Refused when the sender names themselves; the debit and credit would otherwise
            // cancel out and only send the chat lines.
            if(sender == target) {
                sender.m_213846_(Component.m_237113_("You can't send points to yourself"));
                return;
            }

            // Example: a sender with 10 points sending 4 keeps 6, and a target holding 2 ends with
            // 6. A request for 11 stops here.
            int senderPoints = sender.getPersistentData().m_128451_("jjcaddon_points");

            if(senderPoints < amount) {
                sender.m_213846_(Component.m_237113_("Not enough points!"));
                return;
            }

            sender.getPersistentData()
                    .m_128405_("jjcaddon_points", senderPoints - amount);

            int targetPoints = target.getPersistentData().m_128451_("jjcaddon_points");

            target.getPersistentData()
                    .m_128405_("jjcaddon_points", targetPoints + amount);

            sender.m_213846_(
                    Component.m_237113_("Sent "+amount+" points to "+target.m_7755_().getString())
            );

            target.m_213846_(
                    Component.m_237113_("Received "+amount+" points from "+sender.m_7755_().getString())
            );

            // Runs only after both totals are written, so every client receives the balances after
            // the transfer.
            syncAllPlayers(sender);
        });

        ctx.get().setPacketHandled(true);
    }
}
