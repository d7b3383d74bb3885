// Stand-in for the base mod jujutsucraft: only the entities, items and effect that jjcaddon names.
package net.mcreator.jujutsucraft;

import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod("jujutsucraft")
public class JujutsucraftMod {
    static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "jujutsucraft");
    static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "jujutsucraft");
    static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "jujutsucraft");

    public static final RegistryObject<EntityType<CursedSpirit>> CURSED_SPIRIT = spirit("cursed_spirit_grade_4");
    public static final RegistryObject<EntityType<CursedSpirit>> TOAD = spirit("toad");
    public static final RegistryObject<MobEffect> DOUBLE_JUMP = EFFECTS.register("double_jump_effect", MobEffect::new);
    public static final RegistryObject<Item> TECHNIQUE_CHANGER =
            ITEMS.register("cursed_technique_changer", () -> new Item(new Item.Properties().m_41503_(2)));

    static {
        for (String id : List.of("recommendation_1", "recommendation_2", "item_master_reverse_cursed_technique",
                "item_master_domain_expansion", "item_master_domain_amplification", "item_master_simple_domain",
                "item_master_falling_blossom_emotion", "profession_changer", "stevenson_screen_spawn_egg", "knife",
                "sickle", "sword_black", "naginata", "daitengu_fan", "dragon_bone")) {
            ITEMS.register(id, () -> new Item(new Item.Properties()));
        }
    }

    public JujutsucraftMod() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ENTITIES.register(bus);
        ITEMS.register(bus);
        EFFECTS.register(bus);
    }

    private static RegistryObject<EntityType<CursedSpirit>> spirit(String id) {
        return ENTITIES.register(id, () -> EntityType.Builder.<CursedSpirit>m_20704_(CursedSpirit::new, MobCategory.MONSTER).m_20699_(0.6F, 1.8F).m_20712_(id));
    }

    public static class CursedSpirit extends Mob {
        public CursedSpirit(EntityType<? extends Mob> type, Level level) {
            super(type, level);
        }
    }

    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class Attributes {
        @SubscribeEvent
        public static void onAttributes(EntityAttributeCreationEvent event) {
            event.put(CURSED_SPIRIT.get(), Mob.m_21552_().m_22265_());
            event.put(TOAD.get(), Mob.m_21552_().m_22265_());
        }
    }
}
