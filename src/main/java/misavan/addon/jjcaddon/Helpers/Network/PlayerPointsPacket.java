/*
 * Carries a name-to-points table from server to clients. Encode writes the entry count and then
 * each name and value, and decode reads them back in that order. On the client, handle replaces
 * KoganeUI's shared table and refreshes the screen if it is open.
 */
package misavan.addon.jjcaddon.Helpers.Network;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import misavan.addon.jjcaddon.UI.KogUI.KoganeUI;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class PlayerPointsPacket
{

    private final Map<String, Integer> points;

    public PlayerPointsPacket(Map<String, Integer> points)
    {
        this.points = points;
    }

    public static void encode(PlayerPointsPacket msg, FriendlyByteBuf buf)
    {
        buf.writeInt(msg.points.size());
        msg.points.forEach((name, value) -> {
            buf.m_130070_(name);
            buf.writeInt(value);
        });
    }

    public static PlayerPointsPacket decode(FriendlyByteBuf buf)
    {
        int size = buf.readInt();
        Map<String, Integer> map = new HashMap<>();
        for(int i = 0; i < size; i++)
        {
            // The name is read before the value, matching encode; a repeated name keeps its last
            // value.
            map.put(buf.m_130277_(), buf.readInt());
        }
        return new PlayerPointsPacket(map);
    }

    public static void handle(PlayerPointsPacket msg, Supplier<NetworkEvent.Context> ctx)
    {
        ctx.get().enqueueWork(() -> {
            // Clearing first drops any player who is missing from the table just received.
            KoganeUI.playerPoints.clear();
            KoganeUI.playerPoints.putAll(msg.points);

            Screen screen = Minecraft.m_91087_().f_91080_;
            if (screen instanceof KoganeUI ui) {
                ui.refresh();
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
