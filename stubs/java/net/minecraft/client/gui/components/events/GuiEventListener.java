// Stand-in for Minecraft's GuiEventListener: mouse clicks and typed characters.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
    default boolean m_6375_(double mouseX, double mouseY, int button) {
        return false;
    }

    default boolean m_5534_(char character, int modifiers) {
        return false;
    }
}
