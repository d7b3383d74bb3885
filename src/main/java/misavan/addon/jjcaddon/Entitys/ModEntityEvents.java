/*
 * Gives the KOGANE type its attribute set from KoganeEntity.createAttributes when Forge fires
 * EntityAttributeCreationEvent on the mod bus, which happens after entity types are registered.
 */
package misavan.addon.jjcaddon.Entitys;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "jjcaddon", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEntityEvents {

    @SubscribeEvent
    public static void onAttributes(EntityAttributeCreationEvent event) {
        event.put(ModEntities.KOGANE.get(), KoganeEntity.createAttributes().m_22265_());
    }
}
