/*
 * Shows a scrollable ranking of the players listed by the client connection, highest points first.
 * The constructor fills and orders the rows once from KoganeUI.playerPoints. Each row reads its
 * points again on every draw, so the numbers shown can change while the order stays as built.
 */
package misavan.addon.jjcaddon.UI.KogUI;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.chat.Component;

public class PlayerListWidget extends ObjectSelectionList<PlayerListWidget.Entry> {

    public PlayerListWidget(Minecraft mc, int width, int height, int top, int bottom, int itemHeight) {
        super(mc, width, height, top, bottom, itemHeight);

        this.m_93488_(false);
        this.m_93496_(false);

        // When there is no connection, the list stays empty.
        ClientPacketListener connection = mc.m_91403_();

        if (connection != null) {

            List<String> players = new ArrayList<>();

            connection.m_105142_().forEach(info ->
                    players.add(info.m_105312_().getName())
            );
            // Sorts in descending order of points, with missing names counting as 0; List.sort is
            // stable, so equal scores keep the order that m_105142_ gave.
            players.sort((a, b) -> {
                int pa = KoganeUI.playerPoints.getOrDefault(a, 0);
                int pb = KoganeUI.playerPoints.getOrDefault(b, 0);
                return Integer.compare(pb, pa);
            });

            for (String name : players) {
                this.m_7085_(new Entry(name));
            }
        }
    }

    /**
     * A row holds only a name; its point value is fetched from playerPoints each time it is drawn.
     */
    public static class Entry extends ObjectSelectionList.Entry<Entry> {

        private final String name;

        public Entry(String name) {
            this.name = name;
        }

        @Override
        public void m_6311_(GuiGraphics graphics,
                           int index,
                           int y,
                           int x,
                           int width,
                           int height,
                           int mouseX,
                           int mouseY,
                           boolean hovered,
                           float partialTick) {

            Font font = Minecraft.m_91087_().f_91062_;

            int points = KoganeUI.playerPoints.getOrDefault(name, 0);
            String pointsText = String.valueOf(points);

            // The translucent white band covers the whole row and appears only while the row is
            // hovered.
            if (hovered) {
                graphics.m_280509_(
                        x,
                        y,
                        x + width,
                        y + height,
                        0x33FFFFFF
                );
            }

            // nombre
            graphics.m_280488_(
                    font,
                    name,
                    x + 5,
                    y + 5,
                    0xFFFFFF
            );

            // puntos (alineado derecha)
            int textWidth = font.m_92895_(pointsText);

            // Subtracting the measured width makes the number end 5 pixels before the row's right
            // edge; a 12-wide number in a 200-wide row at x 10 starts at 193.
            graphics.m_280488_(
                    font,
                    pointsText,
                    x + width - textWidth - 5,
                    y + 5,
                    0xAAAAAA
            );
        }

        @Override
        public Component m_142172_() {
            return Component.m_237113_(name);
        }

        @Override
        public boolean m_6375_(double mouseX, double mouseY, int button) {
            // Prints the name to standard output and returns true, so the click counts as handled
            // without calling the superclass click handling.
            System.out.println("Clicked: " + name);
            return true;
        }
    }

}
