/*
 * Mod entry point that wires up networking, registries, event handlers and commands. The
 * constructor registers six message types on one shared channel and attaches items, entities and
 * the creative tab to the mod bus. It then subscribes this instance to the game bus, forces two
 * gamerule classes to load and adds the mixin config. The instance handlers log server start, copy
 * the "jjcaddon_points" value to the new player after a death respawn, and register three command
 * trees.
 */
package misavan.addon.jjcaddon;

import com.mojang.logging.LogUtils;

import misavan.addon.jjcaddon.Entitys.ModEntities;
import misavan.addon.jjcaddon.Helpers.Network.BuyItemPacket;
import misavan.addon.jjcaddon.Helpers.Network.CloseKoganeUI;
import misavan.addon.jjcaddon.Helpers.Network.OpenKoganeUI;
import misavan.addon.jjcaddon.Helpers.Network.PlayerPointsPacket;
import misavan.addon.jjcaddon.Helpers.Network.SyncPointsPacket;
import misavan.addon.jjcaddon.Helpers.Network.TransferPointsPacket;
import misavan.addon.jjcaddon.item.ModItems;
import misavan.addon.jjcaddon.modCommands.EditPoints;
import misavan.addon.jjcaddon.modCommands.KoganeCommand;
import misavan.addon.jjcaddon.modCommands.dummyCommand;
import misavan.addon.jjcaddon.modCommands.gameruleCommand.doubleJumpEnhancer;
import misavan.addon.jjcaddon.modCommands.gameruleCommand.randomTechniqueSelector;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import org.slf4j.Logger;
import org.spongepowered.asm.mixin.Mixins;

@Mod(JJCAddon.MODID)
public class JJCAddon {

    // Packet
    public static final String PROTOCOL_VERSION = "1";
    /**
     * Both peer predicates compare against "1", so a client and server that report different
     * PROTOCOL_VERSION strings reject each other's channel. MODID is a compile-time constant, so
     * using it here, before its declaration, still gives "jjcaddon".
     */
    public static final SimpleChannel NETWORK = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(JJCAddon.MODID, "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    public static final String MODID = "jjcaddon";
    private static final Logger LOGGER = LogUtils.getLogger();

    public JJCAddon() {
        // REGISTER PACKETS
        int id = 0;

        // The post-increment gives ids 0 to 5 in the order written. Both sides must register in
        // this same order, because inserting or reordering a line shifts the id of every later
        // packet.
        NETWORK.registerMessage(id++, OpenKoganeUI.class, OpenKoganeUI::encode, OpenKoganeUI::decode, OpenKoganeUI::handle);
        NETWORK.registerMessage(id++, BuyItemPacket.class, BuyItemPacket::encode, BuyItemPacket::decode, BuyItemPacket::handle);
        NETWORK.registerMessage(id++, PlayerPointsPacket.class, PlayerPointsPacket::encode, PlayerPointsPacket::decode, PlayerPointsPacket::handle);
        NETWORK.registerMessage(id++, TransferPointsPacket.class, TransferPointsPacket::encode, TransferPointsPacket::decode, TransferPointsPacket::handle);
        // Unlike the other packets, SyncPointsPacket encodes with toBytes and decodes through its
        // constructor.
        NETWORK.registerMessage(id++, SyncPointsPacket.class, SyncPointsPacket::toBytes, SyncPointsPacket::new, SyncPointsPacket::handle);
        NETWORK.registerMessage(id++, CloseKoganeUI.class, CloseKoganeUI::encode, CloseKoganeUI::decode, CloseKoganeUI::handle);

        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Register ModItems
        ModItems.register(modEventBus);
        ModEntities.ENTITIES.register(modEventBus);
        // The name is fully qualified because the simple name ModCreativeTabs would resolve to the
        // class of that name in this package, not to the one in the creativetab package.
        misavan.addon.jjcaddon.creativetab.ModCreativeTabs.register(modEventBus);

        // Register event handlers
        MinecraftForge.EVENT_BUS.register(this);

        // Touch the gamerule keys so their classes load
        doubleJumpEnhancer.ENHANCED_DOUBLE_JUMP.toString();
        randomTechniqueSelector.RAND_TECHNIQUE.toString();

        // Initialize Mixins
        Mixins.addConfiguration("mixins.jjcaddon.json");

        // Log when our mod is loaded
        LOGGER.info("JJC Addon loaded");
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("Server starting with JJC Addon");
    }

    @SubscribeEvent
    public void onPlayerClone(PlayerEvent.Clone event) {

        // Clone also fires for player copies that are not caused by death. For those this handler
        // returns without changing anything.
        if (!event.isWasDeath()) {
            return;
        }

        CompoundTag oldData = event.getOriginal().getPersistentData();
        CompoundTag newData = event.getEntity().getPersistentData();

        // The value read with m_128451_ under "jjcaddon_points" from the old player's persistent
        // data is written with m_128405_ under the same key on the new player. This keeps the
        // points across a respawn.
        newData.m_128405_(
                "jjcaddon_points",
                oldData.m_128451_("jjcaddon_points")
        );

    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        // This runs on every RegisterCommandsEvent, so the three command trees are added to each
        // dispatcher as it is built.
        dummyCommand.register(event.getDispatcher());
        KoganeCommand.register(event.getDispatcher());
        EditPoints.register(event.getDispatcher());
    }

}
