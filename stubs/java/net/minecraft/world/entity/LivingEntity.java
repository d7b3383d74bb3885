// Stand-in for Minecraft's LivingEntity: health from its type's attributes, effects, and death.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        health = (float) DefaultAttributes.m_22297_(type).m_22245_(Attributes.f_22276_);
    }

    public static AttributeSupplier.Builder m_21183_() {
        return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20.0);
    }

    public float m_21223_() {
        return health;
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && health > 0;
    }

    // At zero health the death is posted; a player stays until respawned, anything else is removed.
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || m_20147_() || !m_6084_()) return false;
        health = Math.max(0, health - amount);
        if (health == 0) {
            MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
            if (!(this instanceof Player)) m_146870_();
        }
        return true;
    }

    /**
     * Travel does nothing in this stub, whereas Minecraft moves the entity by the vector.
     */
    public void m_7023_(Vec3 travelVector) {
    }

    public MobEffectInstance m_21124_(MobEffect effect) {
        return effects.get(effect);
    }

    public boolean m_7292_(MobEffectInstance effect) {
        // An existing effect is replaced outright here, whereas Minecraft merges the new instance
        // into the one already present.
        effects.put(effect.m_19544_(), effect);
        return true;
    }

    public void m_21190_(InteractionHand hand) {
    }
}
