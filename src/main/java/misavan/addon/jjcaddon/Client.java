/*
 * Sets up the client side of the Kogane entity and a join-time dependency check. On the mod bus it
 * maps Kogane.LAYER_LOCATION to its body layer and, during client setup, hands the KOGANE entity
 * type and the KoganeEntityRenderer constructor to EntityRenderers. A nested handler on the game
 * bus checks at login whether "jujutsucraft" is loaded: it prints to the console if so, and
 * otherwise sends a message to the local player.
 */
package misavan.addon.jjcaddon;

import misavan.addon.jjcaddon.Entitys.Kogane;
import misavan.addon.jjcaddon.Entitys.KoganeEntityRenderer;
import misavan.addon.jjcaddon.Entitys.ModEntities;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(
        modid = JJCAddon.MODID,
        bus = Mod.EventBusSubscriber.Bus.MOD,
        value = Dist.CLIENT)
public class Client {
    @SubscribeEvent
    public static void registerLayer(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Kogane::createBodyLayer is passed as a factory, so the layer is built later by the
        // event, not here.
        event.registerLayerDefinition(Kogane.LAYER_LOCATION, Kogane::createBodyLayer);
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork runs the lambda after the parallel setup phase. Calling
        // ModEntities.KOGANE.get() inside the lambda defers the lookup until the entity type is
        // registered.
        event.enqueueWork(() -> EntityRenderers.m_174036_(
                ModEntities.KOGANE.get(),
                KoganeEntityRenderer::new
        ));
    }

    /**
     * No bus is given, so these handlers go on the default game event bus and not the mod bus.
     * They load on the client only.
     */
    @Mod.EventBusSubscriber(modid = JJCAddon.MODID, value = Dist.CLIENT)
    public static class RuntimeEvents {
        @SubscribeEvent
        public static void onJoin(ClientPlayerNetworkEvent.LoggingIn event) {
            // Only when the local player exists
            if (Minecraft.m_91087_().f_91074_ != null) {
                // The check is by the mod id string, so it depends on the other mod using exactly
                // "jujutsucraft".
                boolean jjcLoaded = ModList.get().isLoaded("jujutsucraft");
                if (jjcLoaded) {
                    // Log to console
                    System.out.println("JJC detected");
                } else {
                    // Show in-game
                    Minecraft.m_91087_().f_91074_.m_213846_(
                            Component.m_237113_("[Dev] JJC NOT detected")
                    );
                }
            }
        }
    }
}
