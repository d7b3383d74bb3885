// Stand-in for Minecraft's AbstractSelectionList: rows of equal height, centred, with a click going to the row under it,
// and a scrollbar when the rows overflow.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;

public abstract class AbstractSelectionList<E extends AbstractSelectionList.Entry<E>> implements Renderable, GuiEventListener {
    protected int f_93388_;
    protected final int top, bottom, itemHeight;
    protected int left;
    private boolean renderBackground = true;
    private final List<E> entries = new ArrayList<>();
    private E selected;

    protected AbstractSelectionList(Minecraft minecraft, int width, int height, int top, int bottom, int itemHeight) {
        this.f_93388_ = width;
        this.top = top;
        this.bottom = bottom;
        this.itemHeight = itemHeight;
    }

    public void m_93488_(boolean renderBackground) {
        this.renderBackground = renderBackground;
    }

    /**
     * The flag is ignored here, while Minecraft uses it to decide whether to draw the top and
     * bottom shading.
     */
    public void m_93496_(boolean renderTopAndBottom) {
    }

    public void m_93507_(int left) {
        this.left = left;
    }

    protected int m_7085_(E entry) {
        entries.add(entry);
        return entries.size() - 1;
    }

    protected void m_93516_() {
        entries.clear();
    }

    public E m_93511_() {
        return selected;
    }

    public void m_6987_(E entry) {
        selected = entry;
    }

    public int m_5759_() {
        return 220;
    }

    public int m_5747_() {
        return left + f_93388_ / 2 - m_5759_() / 2 + 2;
    }

    protected int m_5756_() {
        return f_93388_ / 2 + 124;
    }

    /**
     * Unlike Minecraft, no scroll amount or header height enters the row offset, so rows past
     * bottom can never be clicked or shown.
     */
    private E entryAt(double mouseX, double mouseY) {
        int center = left + f_93388_ / 2, half = m_5759_() / 2;
        int offset = (int) Math.floor(mouseY - top - 4);
        int index = offset / itemHeight;
        boolean inside = mouseX >= center - half && mouseX <= center + half && mouseY < bottom;
        return inside && offset >= 0 && index < entries.size() ? entries.get(index) : null;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        E entry = entryAt(mouseX, mouseY);
        return entry != null && entry.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (renderBackground) {
            graphics.m_280509_(left, top, left + f_93388_, bottom, 0xFF202020);
        }
        E hovered = entryAt(mouseX, mouseY);
        for (int i = 0; i < entries.size() && top + 4 + (i + 1) * itemHeight <= bottom; i++) {
            E entry = entries.get(i);
            entry.m_6311_(graphics, i, top + 4 + i * itemHeight, m_5747_(), m_5759_(), itemHeight - 4, mouseX, mouseY, entry == hovered, partialTick);
        }
        if (entries.size() * itemHeight > bottom - top - 4) {
            graphics.m_280509_(m_5756_(), top, m_5756_() + 6, bottom, 0xFF808080);
        }
    }

    public abstract static class Entry<E extends Entry<E>> implements GuiEventListener {
        public abstract void m_6311_(GuiGraphics graphics, int index, int top, int left, int width, int height,
                                     int mouseX, int mouseY, boolean hovered, float partialTick);
    }
}
