/*
 * While the enhanced double jump game rule is on, tops up a player's jujutsucraft double jump
 * effect on the server at the end of each tick. On the ground, the amplifier is set straight to 3.
 * In the air, it climbs by one step every 160 ticks until it reaches 3. Players without the effect
 * are left alone.
 */
package misavan.addon.jjcaddon.Events;

import misavan.addon.jjcaddon.modCommands.gameruleCommand.doubleJumpEnhancer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class MakiEvents
{

    private static final ResourceLocation DOUBLE_JUMP_ID =
            new ResourceLocation("jujutsucraft", "double_jump_effect");

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event)
    {
        // Forge posts this event twice a tick, at START and at END. Only END is handled.
        if (event.phase != TickEvent.Phase.END)
            return;

        Player player = event.player;

        if (player.m_9236_().f_46443_)
            return;

        if (!player.m_9236_().m_46469_()
                .m_46207_(doubleJumpEnhancer.ENHANCED_DOUBLE_JUMP))
            return;

        MobEffectInstance effect =
                player.m_21124_(
                        ForgeRegistries.MOB_EFFECTS.getValue(DOUBLE_JUMP_ID)
                );

        if (effect == null)
            return;

        // Amplifier 0 is the first level, so 3 is the fourth; both branches stop raising it there.
        int amp = effect.m_19564_();

        if (player.m_20096_())
        {
            if (amp < 3)
            {
                // Reissued with a 999999-tick duration and with the ambient and visible flags off,
                // so the effect shows no particles.
                player.m_7292_(
                        new MobEffectInstance(
                                effect.m_19544_(),
                                999999,
                                3,
                                false,
                                false
                        )
                );
            }
        }
        else
        {
            // Uses the player's tick count: an amplifier of 1 becomes 2 when the count reaches 320
            // while airborne. At 20 ticks a second, that is one step every 8 seconds.
            if (amp < 3 && player.f_19797_ % 160 == 0)
            {
                player.m_7292_(
                        new MobEffectInstance(
                                effect.m_19544_(),
                                999999,
                                amp + 1,
                                false,
                                false
                        )
                );
            }
        }
    }
}
