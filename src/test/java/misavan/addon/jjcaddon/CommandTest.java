/*
 * Drives the addon's commands and gamerules through the host as the players from HostTest would
 * type them: Alex at op 4 and Sam at op 0. Each test reads the outcome back from stored points,
 * the synced KoganeUI table, chat lines, the block, sound and particle sets of both levels, or
 * effect and item-stack state. Permission levels are changed between commands to show where a
 * command stops being visible, which the dispatcher reports as "Unknown command".
 */
package misavan.addon.jjcaddon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import misavan.addon.jjcaddon.UI.KogUI.KoganeUI;
import misavan.addon.jjcaddon.item.ModItems;
import net.mcreator.jujutsucraft.JujutsucraftMod;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class CommandTest extends HostTest {
    @Test
    void jjcpointsEditsSyncsAndReportsForOpThreeOnly() {
        host.command(alex, "/jjcpoints add Sam 7");
        host.command(alex, "/jjcpoints remove Sam 3");
        assertEquals(4, points(sam));
        assertEquals(4, KoganeUI.playerPoints.get("Sam"));
        // The lowercase name still finds Sam, and removing 10 from 4 stops at 0 instead of going
        // negative, while set just below accepts -2.
        host.command(alex, "/jjcpoints remove sam 10");
        assertEquals(0, points(sam));
        host.command(alex, "/jjcpoints set Sam -2");
        assertEquals(-2, points(sam));
        // An unknown name and a non-integer amount each leave one error line in chat and change
        // nothing; "Invalid integer 'lots'" is the integer argument's own message.
        host.command(alex, "/jjcpoints set Nobody 1");
        host.command(alex, "/jjcpoints set Sam lots");
        assertEquals(List.of("Added 7 points to Sam", "Removed 3 points from Sam", "Removed 10 points from Sam",
                "Set points of Sam to -2", "No player was found", "Invalid integer 'lots'"), alex.chat);

        // Op 2 is below the command's requirement, so the dispatcher finds no root Sam may use and
        // answers "Unknown command"; the points stay -2.
        sam.permissionLevel = 2;
        host.command(sam, "/jjcpoints set Sam 50");
        assertEquals(-2, points(sam));
        assertEquals(List.of("Unknown command"), sam.chat);
    }

    @Test
    void testcommandRepliesFromOpOne() {
        // At op 0 the command is hidden; raising Sam to op 1 is enough for the reply.
        host.command(sam, "/testcommand");
        sam.permissionLevel = 1;
        host.command(sam, "/testcommand");
        assertEquals(List.of("Unknown command", "Dummy Command Yay"), sam.chat);
    }

    @Test
    void dummyItemBlastsTenBlocksAheadOnTheServerAndDrawsTheRayOnTheClient() {
        alex.m_150109_().m_36054_(new ItemStack(ModItems.DUMMY_ITEM.get()));
        // Alex faces yaw 0, which in Minecraft is +z, and the filled box of 21 by 23 by 21 blocks
        // surrounds the point ten blocks ahead.
        alex.m_7678_(0.5, 64, 0.5, 0, 0);
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos(-10, 54, 0), new BlockPos(10, 76, 20))) {
            host.level.blocks.add(pos);
        }
        assertEquals(InteractionResult.SUCCESS, host.useItem(alex));

        // Exactly one explosion sound, at (0, 64, 10): ten blocks along z from Alex.
        assertEquals(List.of(new Level.Sound(new BlockPos(0, 64, 10), SoundEvents.f_11913_)), host.level.sounds);
        // Every block outside the 11 by 13 by 11 box around the blast point (x -5..5, y 59..71, z
        // 5..15) must survive, so the count is 10143 - 1573 = 8570.
        long outsideBlast = host.level.blocks.stream()
                .filter(pos -> Math.abs(pos.x()) > 5 || pos.y() < 59 || pos.y() > 71 || Math.abs(pos.z() - 10) > 5).count();
        assertEquals(21 * 23 * 21 - 11 * 13 * 11, outsideBlast);
        long broken = 21 * 23 * 21 - host.level.blocks.size();
        // Inside that box between 20 and 40 percent break, that is 315 to 629 of the 1573 blocks.
        assertTrue(broken > 1573 * 0.2 && broken < 1573 * 0.4, "broken " + broken);
        // The ray is drawn only on the client: no server particles, and 21 client particles on x
        // 0.5 between z 0.5 and 10.5.
        assertTrue(host.level.particles.isEmpty());
        assertEquals(21, host.clientLevel.particles.size());
        assertTrue(host.clientLevel.particles.stream().allMatch(p -> p.x() == 0.5 && p.z() >= 0.5 && p.z() <= 10.5));
    }

    @Test
    void enhancedDoubleJumpRaisesTheEffectOnlyWhileOn() {
        // Amplifier 1 for 100 ticks; with the rule off a tick leaves it at 1.
        alex.m_7292_(new MobEffectInstance(JujutsucraftMod.DOUBLE_JUMP.get(), 100, 1, false, false));
        host.tick(1);
        assertEquals(1, alex.m_21124_(JujutsucraftMod.DOUBLE_JUMP.get()).m_19564_());

        host.command(alex, "/gamerule enhancedDoubleJump true");
        alex.m_6853_(false);
        // Starting f_19797_ at 158, one tick still shows amplifier 1 and two more show 2, so the
        // raise lands within those ticks.
        alex.f_19797_ = 158;
        host.tick(1);
        assertEquals(1, alex.m_21124_(JujutsucraftMod.DOUBLE_JUMP.get()).m_19564_());
        host.tick(2);
        assertEquals(2, alex.m_21124_(JujutsucraftMod.DOUBLE_JUMP.get()).m_19564_());
        // With m_6853_ given true, the next tick gives amplifier 3 and a duration of 999999.
        alex.m_6853_(true);
        host.tick(1);
        assertEquals(3, alex.m_21124_(JujutsucraftMod.DOUBLE_JUMP.get()).m_19564_());
        assertEquals(999999, alex.m_21124_(JujutsucraftMod.DOUBLE_JUMP.get()).m_19557_());
    }

    @Test
    void randTechniqueMakesTheChangerPickAtRandomOnlyWhileOn() {
        ItemStack changer = new ItemStack(JujutsucraftMod.TECHNIQUE_CHANGER.get());
        sam.m_150109_().m_36054_(changer);
        // With the rule off the changer passes, leaving jujutsucraft_technique and m_41773_ at 0.
        assertEquals(InteractionResult.PASS, host.useItem(sam));
        assertEquals(0, sam.getPersistentData().m_128451_("jujutsucraft_technique"));
        assertEquals(0, changer.m_41773_());

        // Sam's gamerule command is refused at op 0, so Alex's is the one that turns the rule on.
        host.command(sam, "/gamerule randTechnique true");
        host.command(alex, "/gamerule randTechnique true");
        assertEquals(List.of("Unknown command"), sam.chat);
        // Now the use succeeds with a positive technique; the first use sets m_41773_ to 1 with
        // m_41619_ still false, and the second makes m_41619_ true.
        assertEquals(InteractionResult.SUCCESS, host.useItem(sam));
        assertTrue(sam.getPersistentData().m_128451_("jujutsucraft_technique") > 0);
        assertEquals(1, changer.m_41773_());
        assertFalse(changer.m_41619_());
        host.useItem(sam);
        assertTrue(changer.m_41619_());
    }
}
