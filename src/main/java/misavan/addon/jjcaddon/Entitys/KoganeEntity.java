/*
 * A mob bound to one owner by UUID. On each tick, outside the client level, it moves its height
 * along a sine wave, turns toward the owner, and removes itself once lifeTicks reaches maxLife, or
 * once the owner is missing or m_20270_ to the owner is over 20. Every removal path that finds the
 * owner clears the owner's "jjcaddon_kogane" persistent entry. Interacting sends the player the
 * stored points of all listed server players.
 */
package misavan.addon.jjcaddon.Entitys;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import misavan.addon.jjcaddon.Helpers.Network.OpenKoganeUI;
import misavan.addon.jjcaddon.Helpers.Network.PlayerPointsPacket;
import misavan.addon.jjcaddon.JJCAddon;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;

public class KoganeEntity extends Mob {
	/**
	 * Stays null until setOwnerUUID is called; while it is null, the owner lookups, the distance
	 * check and the clearing of the owner's entry are all skipped.
	 */
	private UUID ownerUUID;
	private int lifeTicks = 0;
	/**
	 * Fixed per instance at construction as 200 plus f_19796_.m_188503_(100), then compared with
	 * lifeTicks in m_8119_.
	 */
	private int maxLife = 200 + f_19796_.m_188503_(100);
	private float floatOffset = 0;

	public KoganeEntity(EntityType<? extends Mob> type, Level level) {
		super(type, level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_()
				.m_22268_(Attributes.f_22276_, 20.0)
				.m_22268_(Attributes.f_22279_, 0.0);
	}

	public void setOwnerUUID(UUID uuid) {
		this.ownerUUID = uuid;
	}

	@Override
	public void m_7023_(Vec3 vec3) {
		// Keine Bewegung durch externe Kräfte
	}

	@Override
	public boolean m_20068_() {
		return true;
	}

	@Override
	public boolean m_20147_() {
		return false;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Only a Player source that passes m_7500_ or m_20310_(2) reaches the super call; every
		// other source returns false first. The owner's entry is cleared before delegating,
		// whatever super then returns.
		if (source.m_7639_() instanceof Player player && (player.m_7500_() || player.m_20310_(2))) {
			if (ownerUUID != null) {
				Player owner = this.m_9236_().m_46003_(ownerUUID);
				if (owner != null) {
					owner.getPersistentData().m_128473_("jjcaddon_kogane");
				}
			}
			return super.m_6469_(source, amount);
		}
		return false;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();

		if (!this.m_9236_().f_46443_) {
			// Sanftes Schweben mit Sinuswelle
			floatOffset += 0.05f;
			// floatOffset grows by 0.05 per tick, so the step swings between -0.06 and 0.06 with a
			// period of about 126 ticks (2π / 0.05), and it is added to the current height rather
			// than to a fixed base.
			double y = this.m_20186_() + Math.sin(floatOffset) * 0.06;
			this.m_6034_(this.m_20185_(), y, this.m_20189_());

			// Nur zum Spieler schauen
			if (ownerUUID != null) {
				Player player = this.m_9236_().m_46003_(ownerUUID);
				if (player != null) {
					this.m_21391_(player, 360.0F, 360.0F);
				}
			}

			// Lebenszeit-Check
			lifeTicks++;
			if (lifeTicks >= maxLife) {
				if (ownerUUID != null) {
					Player player = this.m_9236_().m_46003_(ownerUUID);
					if (player != null) {
						player.getPersistentData().m_128473_("jjcaddon_kogane");
					}
				}
				this.m_146870_();
			}

			// Entfernt sich bei zu großem Abstand
			if (ownerUUID != null) {
				Player player = this.m_9236_().m_46003_(ownerUUID);
				// A missing owner also removes the entity, but then there is no entry to clear.
				// This check runs even in a tick where the lifetime check has already called
				// m_146870_.
				if (player == null || this.m_20270_(player) > 20.0f) {
					if (player != null) {
						player.getPersistentData().m_128473_("jjcaddon_kogane");
					}
					this.m_146870_();
				}
			}
		}
	}

	@Override
	public InteractionResult m_7111_(Player player, Vec3 vec, InteractionHand hand) {
		if (!this.m_9236_().f_46443_ && player instanceof ServerPlayer serverPlayer) {
			// Keyed by the display name string, so players who share a name keep only the last
			// one's points.
			Map<String, Integer> map = new HashMap<>();
			for (ServerPlayer p : serverPlayer.m_20194_().m_6846_().m_11314_()) {
				int pts = p.getPersistentData().m_128451_("jjcaddon_points");
				map.put(p.m_7755_().getString(), pts);
			}

			// OpenKoganeUI is sent before PlayerPointsPacket, and both go only to the player who
			// interacted.
			JJCAddon.NETWORK.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new OpenKoganeUI());
			JJCAddon.NETWORK.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerPointsPacket(map));
			return InteractionResult.SUCCESS;
		}
		return super.m_7111_(player, vec, hand);
	}
}
