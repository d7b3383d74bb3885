/*
 * Declares the mod's two items in a deferred item register under jjcaddon: the dummy item and a
 * spawn egg for ModEntities.KOGANE. Nothing is created until register(IEventBus) attaches ITEMS to
 * the event bus.
 */
package misavan.addon.jjcaddon.item;

import misavan.addon.jjcaddon.Entitys.ModEntities;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "jjcaddon");

    public static final RegistryObject<Item> DUMMY_ITEM = ITEMS.register("dummy_item",
            () -> new DummyItem(new Item.Properties()));

    public static final RegistryObject<Item> KOGANE_SPAWN_EGG = ITEMS.register("kogane_spawn_egg",
            () -> new ForgeSpawnEggItem(
                    ModEntities.KOGANE,
                    0xF5F5F5,
                    0xD0D0D0,
                    new Item.Properties()));

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
