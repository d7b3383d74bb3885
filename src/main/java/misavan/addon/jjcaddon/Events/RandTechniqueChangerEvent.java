/*
 * On the server, when the random technique game rule is on, right-clicking a held item whose name
 * contains "cursed_technique_changer" rolls a random technique. The jujutsucraft procedure is
 * reached by reflection. The stack then loses one durability and the click is cancelled with
 * success. Any exception is printed, and the click then goes on as usual.
 */
package misavan.addon.jjcaddon.Events;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import misavan.addon.jjcaddon.modCommands.gameruleCommand.randomTechniqueSelector;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class RandTechniqueChangerEvent
{

    @SubscribeEvent
    public static void onRightClick(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity();
        Level level = event.getLevel();

        if (level.f_46443_) return;

        ItemStack stack = player.m_21120_(event.getHand());
        // Matches on the item's string form, so any item whose name contains this text qualifies.
        if (!stack.m_41720_().toString().contains("cursed_technique_changer")) return;

        if (!level.m_46469_().m_46207_(randomTechniqueSelector.RAND_TECHNIQUE)) return;

        try {
            // Look up the jujutsucraft classes by reflection
            Class.forName("net.mcreator.jujutsucraft.network.JujutsucraftModVariables$PlayerVariables");
            Class<?> capabilitiesClass = Class.forName("net.mcreator.jujutsucraft.network.JujutsucraftModVariables");

            // Try to get the capability
            Field capabilityField = capabilitiesClass.getField("PLAYER_VARIABLES_CAPABILITY");
            // The field value is discarded; the class and field lookups only make a missing
            // jujutsucraft setup throw into the catch before anything runs.
            capabilityField.get(null);

            Class<?> procedureClass = Class.forName("net.mcreator.jujutsucraft.procedures.SelectRandomProcedure");
            // The parameter types must match exactly: the level, then x, y and z as doubles, then
            // the entity.
            Method executeMethod = procedureClass.getMethod("execute",
                    LevelAccessor.class, double.class, double.class, double.class, Entity.class);

            executeMethod.invoke(null, level, player.m_20185_(), player.m_20186_(), player.m_20189_(), player);

            // Uses one durability; if the stack breaks, the callback broadcasts the break for the
            // hand used.
            stack.m_41622_(1, player, p -> p.m_21190_(event.getHand()));

            // Cancelling stops the item's own right-click use from running. Both lines are skipped
            // when an exception is thrown.
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.SUCCESS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
