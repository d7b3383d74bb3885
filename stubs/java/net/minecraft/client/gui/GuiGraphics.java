// Stand-in for Minecraft's GuiGraphics: draws fills and text into an image and keeps the drawn text.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {
    public record Text(String text, int x, int y) {}

    public final BufferedImage image;
    public final List<Text> texts = new ArrayList<>();
    private final Graphics2D graphics;

    public GuiGraphics(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        graphics = image.createGraphics();
        graphics.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 10));
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        graphics.setColor(new Color(argb, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /**
     * Unlike Minecraft's drawString, this returns nothing instead of the end x, and draws no
     * shadow.
     */
    public void m_280488_(Font font, String text, int x, int y, int rgb) {
        texts.add(new Text(text, x, y));
        graphics.setColor(new Color(rgb));
        graphics.drawString(text, x, y + 8);
    }
}
