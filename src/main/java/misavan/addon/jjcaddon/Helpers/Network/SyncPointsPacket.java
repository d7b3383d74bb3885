/*
 * Uses the same wire layout as PlayerPointsPacket, an int count followed by pairs of a name and an
 * int. It is decoded in a constructor and written and handled through instance methods; the kill
 * handler sends this one. On the client, it replaces KoganeUI's shared table and refreshes
 * KoganeUI if it is open.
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

public class SyncPointsPacket{

    private final Map<String, Integer> points;

    public SyncPointsPacket(Map<String, Integer> points)
    {
        this.points = points;
    }

    /**
     * Reads the pairs in the order toBytes writes them; a repeated name keeps its last value.
     */
    public SyncPointsPacket(FriendlyByteBuf buf)
    {
        int size = buf.readInt();
        this.points = new HashMap<>();

        for(int i = 0; i < size; i++)
        {
            String name = buf.m_130277_();
            int pts = buf.readInt();
            this.points.put(name, pts);
        }
    }

    public void toBytes(FriendlyByteBuf buf)
    {
        buf.writeInt(points.size());
        for(Map.Entry<String,Integer> entry : points.entrySet())
        {
            buf.m_130070_(entry.getKey());
            buf.writeInt(entry.getValue());
        }
    }

    public boolean handle(Supplier<NetworkEvent.Context> ctx)
    {
        ctx.get().enqueueWork(() -> {
            KoganeUI.playerPoints.clear();
            KoganeUI.playerPoints.putAll(points);

            Screen screen = Minecraft.m_91087_().f_91080_;
            if (screen instanceof KoganeUI ui) {
                ui.refresh();
            }
        });

        ctx.get().setPacketHandled(true);
        // Returns true once the packet is marked handled, before the queued work has run.
        return true;
    }
}
