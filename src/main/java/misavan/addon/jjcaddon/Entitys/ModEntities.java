/*
 * Declares the jjcaddon entity types in a Forge DeferredRegister; KOGANE is the "kogane" type
 * created by KoganeEntity::new in MobCategory.MISC. The entries exist only after ENTITIES is
 * registered on a mod event bus, and KOGANE.get() fails before that.
 */
package misavan.addon.jjcaddon.Entitys;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {

	public static final DeferredRegister<EntityType<?>> ENTITIES =
			DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "jjcaddon");

	public static final RegistryObject<EntityType<KoganeEntity>> KOGANE =
			ENTITIES.register("kogane", () -> EntityType.Builder.<KoganeEntity>m_20704_(KoganeEntity::new, MobCategory.MISC)
					.m_20699_(0.6F, 0.8F)
					.m_20712_("kogane"));

	public static AttributeSupplier.Builder createAttributes() {
		return LivingEntity.m_21183_()
				.m_22268_(Attributes.f_22276_, 40.0)
				.m_22268_(Attributes.f_22279_, 0.2);
	}
}
