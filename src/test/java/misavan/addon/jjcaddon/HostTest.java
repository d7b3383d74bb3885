/*
 * Shared fixture for the addon tests: each test starts a fresh Host, joins the two players and
 * places Sam, then uses helpers that read stored points, spawn living entities, list Kogane
 * entities and find or click rendered text by prefix.
 */
package misavan.addon.jjcaddon;

import java.util.List;

import host.Host;
import misavan.addon.jjcaddon.Entitys.KoganeEntity;
import misavan.addon.jjcaddon.UI.KogUI.KoganeUI;
import net.mcreator.jujutsucraft.JujutsucraftMod;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.BeforeEach;

/**
 * The mod and the base-mod stand-in loaded by the host with a client; Alex (op 4) is the local player, Sam (op 0)
 * stands 3 blocks away.
 */
abstract class HostTest {
    Host host;
    ServerPlayer alex;
    ServerPlayer sam;

    @BeforeEach
    void start() throws Exception {
        // playerPoints is static and outlives a Host, so it is emptied before each test; otherwise
        // an earlier test's table could satisfy the map checks.
        KoganeUI.playerPoints.clear();
        host = new Host(true, JJCAddon.class, JujutsucraftMod.class);
        alex = host.join("Alex", 4);
        sam = host.join("Sam", 0);
        sam.m_7678_(3, 64, 0, 0, 0);
    }

    static int points(Player player) {
        return player.getPersistentData().m_128451_("jjcaddon_points");
    }

    LivingEntity spawn(EntityType<? extends LivingEntity> type) {
        LivingEntity entity = type.m_20615_(host.level);
        entity.m_7678_(0, 64, 5, 0, 0);
        host.level.m_7967_(entity);
        return entity;
    }

    List<KoganeEntity> koganes() {
        return host.level.entities.values().stream().filter(KoganeEntity.class::isInstance).map(KoganeEntity.class::cast).toList();
    }

    /**
     * Throws when no rendered text starts with the prefix, so a missing label fails at once;
     * clickText presses one pixel inside that text's top-left corner.
     */
    GuiGraphics.Text text(String start) {
        return host.render().texts.stream().filter(t -> t.text().startsWith(start)).findFirst().orElseThrow();
    }

    void clickText(String start) {
        GuiGraphics.Text text = text(start);
        host.click(text.x() + 1, text.y() + 1);
    }
}
