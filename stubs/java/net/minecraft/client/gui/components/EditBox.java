// Stand-in for Minecraft's EditBox: typed text is kept only when the filter accepts the result.
package net.minecraft.client.gui.components;

import java.util.function.Predicate;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private Component hint;
    private Predicate<String> filter = text -> true;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void m_257771_(Component hint) {
        this.hint = hint;
    }

    public void m_94153_(Predicate<String> filter) {
        this.filter = filter;
    }

    public String m_94155_() {
        return value;
    }

    @Override
    public boolean m_5534_(char character, int modifiers) {
        // Appends at the end, uncapped, and always returns true; Minecraft's EditBox inserts at
        // the cursor, caps length and rejects disallowed characters.
        if (filter.test(value + character)) {
            value += character;
        }
        return true;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.m_280509_(x, y, x + width, y + height, 0xFF000000);
        boolean empty = value.isEmpty() && hint != null;
        graphics.m_280488_(font, empty ? hint.getString() : value, x + 4, y + (height - 8) / 2, empty ? 0x707070 : 0xE0E0E0);
    }
}
