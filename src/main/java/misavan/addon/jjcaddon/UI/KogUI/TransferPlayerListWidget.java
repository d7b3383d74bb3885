/*
 * Lists the connection's players, ranked by points, as a selectable recipient picker for
 * KoganeUI's transfer tab. refreshList rebuilds the rows, and each row stores the point value
 * taken at that moment. The constructor runs refreshList once, after parent is set. Clicking a row
 * marks it through m_6987_ and passes its name to parent.setSelectedPlayer. The row band is
 * narrowed so that highlights, names and points fit inside the narrow column.
 */
package misavan.addon.jjcaddon.UI.KogUI;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.chat.Component;

public class TransferPlayerListWidget extends ObjectSelectionList<TransferPlayerListWidget.Entry> {

    private final KoganeUI parent;
    /**
     * The row band is 14 narrower than f_93388_; Entry uses it for the highlights, for name
     * truncation and for right-aligning the points.
     */
    @Override
    public int m_5759_() {
        return this.f_93388_ - 14;
    }

    @Override
    protected int m_5756_() {
        // The scrollbar sits just right of the row band, so it stays inside this narrow list.
        return this.m_5747_() + this.m_5759_() - 4;
    }




    /**
     * Sorting by descending points is stable on this ordered stream, so ties keep connection
     * order. Points are copied into each Entry, so later changes to playerPoints show only after
     * another call.
     */
    public void refreshList() {
        this.m_93516_();

        Minecraft mc = Minecraft.m_91087_();
        ClientPacketListener connection = mc.m_91403_();

        if (connection != null) {
            connection.m_105142_().stream()
                    .map(info -> info.m_105312_().getName())
                    .sorted((a, b) -> {
                        int pa = KoganeUI.playerPoints.getOrDefault(a, 0);
                        int pb = KoganeUI.playerPoints.getOrDefault(b, 0);
                        return Integer.compare(pb, pa);
                    })
                    .forEach(name -> {
                        int points = KoganeUI.playerPoints.getOrDefault(name, 0);
                        this.m_7085_(new Entry(name, points));
                    });
        }
    }
    public TransferPlayerListWidget(
            KoganeUI parent,
            Minecraft mc,
            int width,
            int height,
            int top,
            int bottom,
            int itemHeight
    ) {
        super(mc, width, height, top, bottom, itemHeight);

        this.parent = parent;

        this.m_93488_(false);
        this.m_93496_(false);

        // The list is filled here and nowhere else in this class.
        refreshList();
    }

    /**
     * The class is non-static so rows can read and set the enclosing list's selection and reach
     * parent.
     */
    public class Entry extends ObjectSelectionList.Entry<Entry> {

        private final String name;
        private final int points;

        public Entry(String name, int points) {
            this.name = name;
            this.points = points;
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

            // Selección
            if (TransferPlayerListWidget.this.m_93511_() == this) {
                // The selected row's green tint takes priority over the hover tint; both bands run
                // from m_5747_() to 4 short of the band's end.
                int left = TransferPlayerListWidget.this.m_5747_();
                int right = left + TransferPlayerListWidget.this.m_5759_() - 4;
                graphics.m_280509_(left, y, right, y + height, 0x5500FF00);
            }
            else if (hovered) {
                int left = TransferPlayerListWidget.this.m_5747_();
                int right = left + TransferPlayerListWidget.this.m_5759_() - 4;
                graphics.m_280509_(left, y, right, y + height, 0x33FFFFFF);
            }

            int realWidth = TransferPlayerListWidget.this.m_5759_();

            // Nombre truncado
            String displayName = font.m_92834_(name, realWidth - 40);
            // "..." is added only when m_92834_ shortened the name, which shows as a drop in
            // length; with a band of 126, the name gets 86 pixels before the suffix.
            if (displayName.length() < name.length())
                displayName += "...";

            graphics.m_280488_(font, displayName,
                    x + 5,
                    y + 5,
                    0xFFFFFF);

            // Puntos a la derecha
            String pts = String.valueOf(points);
            int textWidth = font.m_92895_(pts);

            // The points are placed from m_5747_() rather than x, so they end 5 pixels before the
            // band's right end.
            int left = TransferPlayerListWidget.this.m_5747_();

            graphics.m_280488_(font,
                    pts,
                    left + realWidth - textWidth - 5,
                    y + 5,
                    0xAAAAAA);
        }

        @Override
        public boolean m_6375_(double mouseX, double mouseY, int button) {

            // The selection is stored both in this list and in KoganeUI, where the Send button
            // reads it.
            TransferPlayerListWidget.this.m_6987_(this);
            parent.setSelectedPlayer(name);

            return true;
        }

        @Override
        public Component m_142172_() {
            return Component.m_237113_(name);
        }
    }
}
