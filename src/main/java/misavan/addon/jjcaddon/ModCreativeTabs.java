/*
 * Defines a deferred register for creative tabs with one tab, "jjc_tab", titled "JJC Addon". Its
 * icon and its listed items both come from DUMMY_ITEM. A nested mod-bus listener adds the Kogane
 * spawn egg to the same tab when the contents of that tab are built. This means the tab's contents
 * come from two places: the builder and the event.
 */
package misavan.addon.jjcaddon;

import misavan.addon.jjcaddon.item.ModItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(
            Registries.f_279569_,
            JJCAddon.MODID
    );

    /**
     * The builder lambda runs only at registration, and the icon is a supplier, so ModItems
     * entries are resolved lazily.
     */
    public static final RegistryObject<CreativeModeTab> JJC_TAB = TABS.register("jjc_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237113_("JJC Addon"))
                    .m_257737_(() -> new ItemStack(ModItems.DUMMY_ITEM.get()))
                    .m_257501_((params, output) -> {
                        // Normal items
                        output.m_246326_(ModItems.DUMMY_ITEM.get());
                    })
                    .m_257652_()
    );

    // Adds spawn eggs to the tab
    @Mod.EventBusSubscriber(modid = JJCAddon.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModCreativeTabEvents {
        @SubscribeEvent
        public static void addItems(BuildCreativeModeTabContentsEvent event) {
            // The egg is added only when the event is for this tab. Builds for every other tab
            // pass through unchanged.
            if (event.getTabKey() == JJC_TAB.getKey()) {
                // Spawn eggs
                event.m_246326_(ModItems.KOGANE_SPAWN_EGG.get());
            }

        }
    }
}
