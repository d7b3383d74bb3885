/*
 * Checks the points paid for kills, the KoganeEntity that a paid kill brings, and that Kogane's
 * life: its timeout, its departure when the owner is far away or gone, and who may damage it.
 * Kills go through host.attack with 100 damage, and the owner's link is read from the
 * jjcaddon_kogane UUID in persistent data.
 */
package misavan.addon.jjcaddon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import misavan.addon.jjcaddon.Entitys.KoganeEntity;
import misavan.addon.jjcaddon.UI.KogUI.KoganeUI;
import net.mcreator.jujutsucraft.JujutsucraftMod;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

class KillTest extends HostTest {
    @Test
    void paidKillAddsPointsSyncsEveryClientAndBringsOneKoganeInFront() {
        // Yaw 90 faces -x, so the Kogane is expected 1.5 blocks that way and 1.5 up: (-1.5, 65.5,
        // 0).
        alex.m_7678_(0, 64, 0, 90, 0);
        host.attack(alex, spawn(JujutsucraftMod.CURSED_SPIRIT.get()), 100);
        assertEquals(3, points(alex));
        assertEquals(List.of("+3 Points"), alex.chat);
        // The synced table holds every online player, so Sam appears with 0.
        assertEquals(Map.of("Alex", 3, "Sam", 0), KoganeUI.playerPoints);
        KoganeEntity kogane = koganes().get(0);
        assertEquals(-1.5, kogane.m_20185_(), 1e-9);
        assertEquals(65.5, kogane.m_20186_(), 1e-9);
        assertEquals(0, kogane.m_20189_(), 1e-9);
        assertEquals(kogane.m_20148_(), alex.getPersistentData().m_128342_("jjcaddon_kogane"));

        // A second paid kill adds 3 more but reuses the Kogane already present.
        host.attack(alex, spawn(JujutsucraftMod.CURSED_SPIRIT.get()), 100);
        assertEquals(6, points(alex));
        assertEquals(List.of(kogane), koganes());

        host.attack(sam, spawn(JujutsucraftMod.CURSED_SPIRIT.get()), 100);
        assertEquals(3, KoganeUI.playerPoints.get("Sam"));
    }

    @Test
    void playerKillPaysFiveAndListedOrForeignKillsPayNothing() {
        // The toad kill and the kill of a Kogane summoned by /kogane both pay nothing; killing Sam
        // pays 5.
        host.attack(alex, spawn(JujutsucraftMod.TOAD.get()), 100);
        assertEquals(0, points(alex));
        assertTrue(koganes().isEmpty());

        host.command(alex, "/kogane");
        host.attack(alex, koganes().get(0), 100);
        assertEquals(0, points(alex));
        assertTrue(koganes().isEmpty());

        host.attack(alex, sam, 100);
        assertEquals(5, points(alex));
        assertEquals(List.of("+5 Points"), alex.chat);
    }

    @Test
    void pointsSurviveDeathButNoOtherRespawn() {
        // Sam dies holding 12 points and keeps them on that respawn; a second respawn without a
        // death starts from 0.
        host.command(alex, "/jjcpoints set Sam 12");
        host.attack(alex, sam, 100);
        ServerPlayer respawned = host.respawn(sam);
        assertEquals(12, points(respawned));
        assertEquals(0, points(host.respawn(respawned)));
    }

    @Test
    void koganeLeavesAfterItsLifetimeAndClearsTheOwnersKey() {
        host.command(alex, "/kogane");
        // Still present after 199 ticks and gone by 299, so the lifetime ends in that range; its
        // end also clears Alex's key.
        host.tick(199);
        assertEquals(1, koganes().size());
        host.tick(100);
        assertTrue(koganes().isEmpty());
        assertFalse(alex.getPersistentData().m_128403_("jjcaddon_kogane"));
    }

    @Test
    void koganeLeavesWhenItsOwnerIsFarAwayOrGone() {
        host.command(alex, "/kogane");
        host.command(sam, "/kogane");
        // Moving Alex to x 30 and removing Sam both end their Kogane within one tick.
        alex.m_6034_(30, 64, 0);
        host.leave(sam);
        host.tick(1);
        assertTrue(koganes().isEmpty());
        assertFalse(alex.getPersistentData().m_128403_("jjcaddon_kogane"));
    }

    @Test
    void onlyCreativeOrOpTwoPlayersCanHurtKogane() {
        host.command(alex, "/kogane");
        KoganeEntity kogane = koganes().get(0);
        // Sam at op 0 in survival is refused and the Kogane keeps 20 health; in creative the hit
        // lands and Alex's key goes, and at op 2 another 5 leaves 10.
        assertFalse(host.attack(sam, kogane, 5));
        assertEquals(20, kogane.m_21223_());
        assertTrue(alex.getPersistentData().m_128403_("jjcaddon_kogane"));

        sam.creative = true;
        assertTrue(host.attack(sam, kogane, 5));
        assertFalse(alex.getPersistentData().m_128403_("jjcaddon_kogane"));
        sam.creative = false;
        sam.permissionLevel = 2;
        assertTrue(host.attack(sam, kogane, 5));
        assertEquals(10, kogane.m_21223_());
    }
}
