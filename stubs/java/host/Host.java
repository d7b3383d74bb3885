// Stand-in for the game host (Forge loader, dedicated or integrated server, and the client): loads mods, runs the world and takes players' input.
package host;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import com.google.gson.Gson;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.server.ServerLifecycleHooks;
import org.spongepowered.asm.launch.MixinBootstrap;

public class Host {
    public final MinecraftServer server = new MinecraftServer();
    public final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
    public final Minecraft client;
    public final Level clientLevel;
    public final ServerLevel level;
    public Map<EntityType<?>, EntityRenderer<?>> renderers;
    private final List<IEventBus> modBuses = new ArrayList<>();

    // Loads the mods in a dedicated server's order; with a client, also the client setup.
    public Host(boolean withClient, Class<?>... modClasses) throws Exception {
        ((EventBus) MinecraftForge.EVENT_BUS).clear();
        ForgeRegistry.all().forEach(registry -> registry.entries.clear());
        DefaultAttributes.SUPPLIERS.clear();
        DefaultAttributes.SUPPLIERS.put(EntityType.PLAYER, LivingEntity.m_21183_().m_22265_());
        EntityRenderers.PROVIDERS.clear();
        ServerLifecycleHooks.handleServerAboutToStart(server);
        MixinBootstrap.init();

        new ModList(Arrays.stream(modClasses).map(c -> c.getAnnotation(Mod.class).value()).toList());
        for (Class<?> modClass : modClasses) {
            IEventBus bus = new EventBus();
            modBuses.add(bus);
            new FMLJavaModLoadingContext(bus);
            modClass.getConstructor().newInstance();
            subscribe(modClass, bus, withClient ? Dist.CLIENT : Dist.DEDICATED_SERVER);
        }
        for (ForgeRegistry<?> registry : List.copyOf(ForgeRegistry.all())) {
            postToMods(new RegisterEvent(registry));
        }
        postToMods(new EntityAttributeCreationEvent());
        ForgeRegistry<CreativeModeTab> tabs = ForgeRegistry.of(net.minecraft.core.registries.Registries.f_279569_);
        tabs.entries.forEach((id, tab) -> {
            tab.buildContents();
            postToMods(new BuildCreativeModeTabContentsEvent(tab, ResourceKey.m_135785_(tabs.key, id)));
        });

        client = withClient ? new Minecraft() : null;
        clientLevel = withClient ? new Level(true, null) : null;
        if (withClient) {
            Language.STRINGS.clear();
            for (Class<?> modClass : modClasses) {
                loadLanguage(modClass.getAnnotation(Mod.class).value());
            }
            EntityRenderersEvent.RegisterLayerDefinitions layers = new EntityRenderersEvent.RegisterLayerDefinitions();
            postToMods(layers);
            FMLClientSetupEvent setup = new FMLClientSetupEvent();
            postToMods(setup);
            setup.work.forEach(Runnable::run);
            renderers = EntityRenderers.m_174049_(new EntityRendererProvider.Context(layers.layers));
        }

        level = new ServerLevel(server);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
        registerGameruleCommand();
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
    }

    private void postToMods(Event event) {
        modBuses.forEach(bus -> bus.post(event));
    }

    // Registers each @Mod.EventBusSubscriber class of the mod's package for this side, as Forge's scan does.
    private static void subscribe(Class<?> modClass, IEventBus modBus, Dist dist) throws Exception {
        String modid = modClass.getAnnotation(Mod.class).value();
        String pkg = modClass.getPackageName();
        for (URL url : Collections.list(modClass.getClassLoader().getResources(pkg.replace('.', '/')))) {
            Path root = Path.of(url.toURI());
            List<Path> files;
            try (Stream<Path> walk = Files.walk(root)) {
                files = walk.filter(file -> file.toString().endsWith(".class")).toList();
            }
            for (Path file : files) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                Class<?> type = Class.forName(pkg + "." + name.substring(0, name.length() - 6), false, modClass.getClassLoader());
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(modid))
                        && Arrays.asList(subscriber.value()).contains(dist)) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static void loadLanguage(String modid) throws Exception {
        try (InputStream in = Host.class.getResourceAsStream("/assets/" + modid + "/lang/en_us.json")) {
            if (in != null) {
                // Only each mod's en_us file is read, so vanilla keys and any other chosen
                // language are missing, unlike the game's resource loading.
                Language.STRINGS.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
            }
        }
    }

    // The game's own /gamerule, for the boolean rules this world has.
    private void registerGameruleCommand() {
        ArgumentType<Boolean> bool = word -> {
            if (!word.equals("true") && !word.equals("false")) throw new CommandSyntaxException("Invalid boolean '" + word + "'");
            return Boolean.parseBoolean(word);
        };
        var gamerule = Commands.m_82127_("gamerule").requires(source -> source.m_6761_(2));
        // Unlike the game's /gamerule, a rule name given without a value does not report its
        // current value, and integer rules get no command.
        level.m_46469_().rules.forEach((key, value) -> gamerule.then(Commands.m_82127_(key.m_46328_())
                .then(Commands.m_82129_("value", bool).executes(context -> {
                    boolean on = context.getArgument("value", Boolean.class);
                    ((GameRules.BooleanValue) value).m_46246_(on, server);
                    context.getSource().m_288197_(() -> Component.m_237113_("Gamerule " + key + " is now set to: " + on), true);
                    return 1;
                }))));
        commands.register(gamerule);
    }

    // The first player to join is the client's own player.
    public ServerPlayer join(String name, int permissionLevel) {
        // The UUID comes from the bare name, not from offline mode's "OfflinePlayer:" prefix, and
        // no PlayerLoggedInEvent is posted as on a real login.
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)), name);
        ServerPlayer player = new ServerPlayer(server, level, profile);
        player.permissionLevel = permissionLevel;
        player.m_7678_(0, 64, 0, 0, 0);
        addPlayer(player);
        if (client != null && client.f_91074_ == null) {
            client.f_91074_ = new LocalPlayer(clientLevel, profile);
            client.f_91074_.chat = player.chat;
            client.connection = new ClientPacketListener(server);
            MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn());
        }
        return player;
    }

    public void leave(ServerPlayer player) {
        // No PlayerLoggedOutEvent is posted here, unlike a real logout.
        server.m_6846_().m_11314_().remove(player);
        player.m_146870_();
    }

    private void addPlayer(ServerPlayer player) {
        server.m_6846_().m_11314_().add(player);
        level.m_7967_(player);
    }

    public void command(ServerPlayer player, String line) {
        try {
            commands.execute(line.startsWith("/") ? line.substring(1) : line, new CommandSourceStack(player));
        } catch (CommandSyntaxException e) {
            player.m_213846_(Component.m_237113_(e.getMessage()));
        }
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    // Right-click with the main hand: on the client's level first when it is the local player, then on the server.
    public InteractionResult useItem(ServerPlayer player) {
        // Only the main hand is tried, and spectator mode and item cooldowns are not checked,
        // while the game passes in those cases and also tries the off hand.
        ItemStack stack = player.m_21120_(InteractionHand.MAIN_HAND);
        if (stack.m_41619_()) return InteractionResult.PASS;
        if (client != null && client.f_91074_.m_20148_().equals(player.m_20148_())) {
            LocalPlayer local = client.f_91074_;
            local.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), 0);
            local.m_150109_().f_35974_.set(local.m_150109_().f_35977_, stack);
            use(local);
        }
        return use(player);
    }

    private static InteractionResult use(Player player) {
        PlayerInteractEvent.RightClickItem event = new PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        return player.m_21120_(InteractionHand.MAIN_HAND).m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND).m_19089_();
    }

    public InteractionResult interact(ServerPlayer player, net.minecraft.world.entity.Entity target) {
        // Only the target's interactAt runs, at a zero hit vector; the game also posts Forge's
        // entity interact events and falls back to interact when this passes.
        return target.m_7111_(player, new Vec3(0, 0, 0), InteractionHand.MAIN_HAND);
    }

    public boolean attack(ServerPlayer player, LivingEntity target, float amount) {
        // The amount is dealt as given, without the game's scaling by weapon, attack cooldown or
        // critical hits.
        return target.m_6469_(new DamageSource(player), amount);
    }

    // After a death the player is re-created; any other respawn (such as leaving the End) is not a death.
    public ServerPlayer respawn(ServerPlayer old) {
        ServerPlayer fresh = new ServerPlayer(server, level, old.m_36316_());
        fresh.permissionLevel = old.permissionLevel;
        fresh.chat = old.chat;
        // Placement is always 0, 64, 0, not a bed or the world spawn.
        fresh.m_7678_(0, 64, 0, 0, 0);
        boolean wasDeath = !old.m_6084_();
        leave(old);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(fresh, old, wasDeath));
        addPlayer(fresh);
        return fresh;
    }

    public boolean click(double x, double y) {
        // Only a press reaches the screen, never the release the game sends after it.
        return client.f_91080_.m_6375_(x, y, 0);
    }

    public void type(String text) {
        // Each character goes only to charTyped, while the game's keyboard also sends keyPressed
        // for each key.
        text.chars().forEach(c -> client.f_91080_.m_5534_((char) c, 0));
    }

    public void pressEscape() {
        client.f_91080_.m_7933_(256, 0, 0);
    }

    public GuiGraphics render() {
        GuiGraphics graphics = new GuiGraphics(Minecraft.WIDTH, Minecraft.HEIGHT);
        client.f_91080_.m_88315_(graphics, -1, -1, 0);
        return graphics;
    }

    public void screenshot(Path file) throws Exception {
        Files.createDirectories(file.getParent());
        ImageIO.write(render().image, "png", file.toFile());
    }
}
