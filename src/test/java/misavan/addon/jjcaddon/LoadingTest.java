/*
 * Loads the mod into fresh Hosts, without the shared fixture, and checks what loading leaves
 * behind: start-up log lines, the mixin config, registered items, entity type and creative tab,
 * the join warning when the base mod is absent, and the Kogane renderer with its texture and
 * model.
 */
package misavan.addon.jjcaddon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import host.Host;
import misavan.addon.jjcaddon.Entitys.Kogane;
import misavan.addon.jjcaddon.Entitys.KoganeEntity;
import misavan.addon.jjcaddon.Entitys.KoganeEntityRenderer;
import misavan.addon.jjcaddon.Entitys.ModEntities;
import misavan.addon.jjcaddon.item.DummyItem;
import misavan.addon.jjcaddon.item.ModItems;
import net.mcreator.jujutsucraft.JujutsucraftMod;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.Mixins;

class LoadingTest {
    @Test
    void hostLoadsTheModItsRegistrationsAndLogsTheStart() throws Exception {
        // stderr is swapped for a buffer while the host starts, because the start messages are
        // read from it; the finally restores the real stream even if the Host constructor throws.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        Host host;
        try {
            host = new Host(false, JJCAddon.class, JujutsucraftMod.class);
        } finally {
            System.setErr(err);
        }
        // Both the load message and the server-start message must appear in the captured output.
        assertTrue(log.toString().contains("JJC Addon loaded"));
        assertTrue(log.toString().contains("Server starting with JJC Addon"));
        assertTrue(Mixins.getConfigs().stream().anyMatch(config -> config.getName().equals("mixins.jjcaddon.json")));
        assertInstanceOf(DummyItem.class, ForgeRegistries.ITEMS.getValue(new ResourceLocation("jjcaddon:dummy_item")));
        assertInstanceOf(ForgeSpawnEggItem.class, ForgeRegistries.ITEMS.getValue(new ResourceLocation("jjcaddon:kogane_spawn_egg")));
        // The entity type under jjcaddon:kogane is the one ModEntities holds, and a new Kogane
        // starts with 20 health.
        assertEquals(ModEntities.KOGANE.get(), ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("jjcaddon:kogane")));
        assertEquals(20, ModEntities.KOGANE.get().m_20615_(host.level).m_21223_());
    }

    @Test
    void creativeTabHoldsTheDummyItemAndSpawnEggUnderItsTranslatedTitle() throws Exception {
        new Host(true, JJCAddon.class, JujutsucraftMod.class);
        // The tab is looked up by id in the creative tab registry; its title, its items in order
        // (dummy item, then spawn egg) and its icon, the dummy item, are checked.
        CreativeModeTab tab = ForgeRegistry.of(Registries.f_279569_).getValue(new ResourceLocation("jjcaddon:jjc_tab"));
        assertEquals("JJC Addon", tab.m_40786_().getString());
        assertEquals(List.of(ModItems.DUMMY_ITEM.get(), ModItems.KOGANE_SPAWN_EGG.get()), tab.items.stream().map(ItemStack::m_41720_).toList());
        assertEquals(ModItems.DUMMY_ITEM.get(), tab.m_40787_().m_41720_());
    }

    @Test
    void joinCheckWarnsOnlyWithoutTheBaseMod() throws Exception {
        // Loading only JJCAddon makes the join check send Alex one warning; with JujutsucraftMod
        // also loaded the chat stays empty.
        assertEquals(List.of("[Dev] JJC NOT detected"), new Host(true, JJCAddon.class).join("Alex", 0).chat);
        assertEquals(List.of(), new Host(true, JJCAddon.class, JujutsucraftMod.class).join("Alex", 0).chat);
    }

    @Test
    void koganeRendererBakesTheWholeModelWithItsTexture() throws Exception {
        // Only the addon is loaded, yet a KoganeEntityRenderer is registered for the Kogane type.
        Host host = new Host(true, JJCAddon.class);
        KoganeEntityRenderer renderer = assertInstanceOf(KoganeEntityRenderer.class, host.renderers.get(ModEntities.KOGANE.get()));
        KoganeEntity kogane = ModEntities.KOGANE.get().m_20615_(host.level);
        ResourceLocation texture = renderer.m_5478_(kogane);
        assertEquals("jjcaddon:textures/entity/kogane.png", texture.toString());
        // The texture must also exist as a resource on the test classpath.
        assertNotNull(getClass().getResource("/assets/jjcaddon/textures/entity/kogane.png"));
        List<Double> corners = new ArrayList<>();
        // The consumer only records the y of each corner; the model m_7200_ returns must emit 70
        // corners and be a Kogane.
        renderer.m_7200_().m_7695_(new PoseStack(), (x, y, z) -> {
            corners.add(y);
            return null;
        }, 0, 0, 1, 1, 1, 1);
        assertEquals(2 * 35, corners.size());
        assertInstanceOf(Kogane.class, renderer.m_7200_());
    }
}
