/*
 * Registers one creative inventory tab under the jjcaddon namespace, placed after a vanilla tab,
 * listing the dummy item and using it as its icon. The tab is built only when the deferred
 * register fires, so register(IEventBus) must be called with the mod event bus first.
 */
package misavan.addon.jjcaddon.creativetab;

import misavan.addon.jjcaddon.item.ModItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "jjcaddon");

    public static final RegistryObject<CreativeModeTab> JJC_TAB = CREATIVE_MODE_TABS.register("jjc_tab",
            () -> CreativeModeTab.builder().withTabsBefore(CreativeModeTabs.f_256797_)
                    .m_257941_(Component.m_237115_("itemGroup.jjc_tab"))
                    .m_257737_(() -> ModItems.DUMMY_ITEM.get().m_7968_())
                    .m_257501_((parameters, output) -> {
                        output.m_246326_(ModItems.DUMMY_ITEM.get());
                    }).m_257652_());

    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }

}
