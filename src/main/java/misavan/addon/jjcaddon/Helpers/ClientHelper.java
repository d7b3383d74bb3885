/*
 * Client-side helpers. One replaces the shared points table that KoganeUI shows and redraws the
 * screen if it is open; the other empties that table and opens a fresh KoganeUI.
 */
package misavan.addon.jjcaddon.Helpers;

import java.util.Map;

import misavan.addon.jjcaddon.UI.KogUI.KoganeUI;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public class ClientHelper {
    public static void updatePoints(Map<String, Integer> data) {
        KoganeUI.playerPoints.clear();
        KoganeUI.playerPoints.putAll(data);

        Screen screen = Minecraft.m_91087_().f_91080_;
        if (screen instanceof KoganeUI ui) {
            ui.refresh();
        }
    }
    public static void openKoganeUI() {
        KoganeUI.playerPoints.clear();
        Minecraft.m_91087_().m_91152_(new KoganeUI());
    }
}
