/*
 * Item whose use reaches ten direction lengths along the player's look. On the side where f_46443_
 * is true, it draws a dotted line of particles that ends in a burst at the target. On the other
 * side, it plays a sound at the target block and removes a random share of the blocks around it.
 * The held stack is returned unchanged in the result.
 */
package misavan.addon.jjcaddon.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class DummyItem extends Item {
   public DummyItem(Properties properties) {
      super(properties);
   }

   public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
      Vec3 start = player.m_20182_();
      Vec3 direction = player.m_20154_();
      double range = 10.0D;
      // With start (0, 64, 0) and direction (0, 0, 1), target is (0, 64, 10), and targetPos is the
      // block at that point.
      Vec3 target = start.m_82549_(direction.m_82490_(range));
      BlockPos targetPos = BlockPos.m_274446_(target);

      // Przykładowa particle effect
      if (level.f_46443_) {
         // rysuj linię/promień
         for (int i = 0; i < 20; i++) {
            // Step i scales the direction by i * 0.5, so the line covers 0 to 9.5 direction lengths
            // and ends at the target at 10.
            Vec3 p = start.m_82549_(direction.m_82490_(i * 0.5));
            level.m_7106_(ParticleTypes.f_123744_, p.f_82479_, p.f_82480_, p.f_82481_, 0, 0, 0);
         }
         level.m_7106_(ParticleTypes.f_123813_, target.f_82479_, target.f_82480_, target.f_82481_, 0, 0, 0);
      }

      // logika serwera
      if (!level.f_46443_) {
         // dźwięk wybuchu
         level.m_5594_(null, targetPos, SoundEvents.f_11913_, SoundSource.PLAYERS, 4.0F, 1.0F);

         // zniszcz losowo część bloków w promieniu 5 kratek
         int radius = 5;
         // The box runs from -5 to +5 on x and z and from -5 to +7 on y, so it covers 11 × 13 × 11
         // = 1573 positions.
         for (BlockPos pos : BlockPos.m_121940_(targetPos.m_7918_(-radius, -radius, -radius), targetPos.m_7918_(radius, radius + 2, radius))) {
            // Each position is removed when the value drawn from f_46441_ is below 0.3F, which
            // removes roughly three in ten.
            if (level.f_46441_.m_188501_() < 0.3F) {
               level.m_46961_(pos, false);
            }
         }
      }

      return InteractionResultHolder.m_19090_(player.m_21120_(hand));
   }
}
