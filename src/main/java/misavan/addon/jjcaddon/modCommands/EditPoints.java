/*
 * Provides a /jjcpoints command with add, remove and set branches that change a player's point
 * count, kept in persistent data under jjcaddon_points. Each branch reads the target and the
 * amount, writes the new count, and then sends every online player a table of every online
 * player's points. Last, it reports the change to the sender. Because the write comes before the
 * sync in all three branches, clients receive the new value as soon as the command succeeds.
 */
package misavan.addon.jjcaddon.modCommands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import misavan.addon.jjcaddon.Helpers.Network.PlayerPointsPacket;
import misavan.addon.jjcaddon.JJCAddon;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.PacketDistributor;

public class EditPoints {

    /**
     * The whole tree is registered at once, and the permission level 3 check sits on the root, so
     * it guards all three branches.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
                Commands.m_82127_("jjcpoints")
                        .requires(src -> src.m_6761_(3)) // tylko OP
                        .then(Commands.m_82127_("add")
                                .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                        .then(Commands.m_82129_("amount", IntegerArgumentType.integer())
                                                .executes(ctx -> {
                                                    ServerPlayer target = EntityArgument.m_91474_(ctx, "target");
                                                    // The amount argument has no bounds, so negative
                                                    // values reach the arithmetic below unchanged.
                                                    int amount = IntegerArgumentType.getInteger(ctx, "amount");

                                                    int current = target.getPersistentData().m_128451_("jjcaddon_points");
                                                    // Add has no clamp, so a negative amount can take
                                                    // the count below zero, unlike remove.
                                                    target.getPersistentData().m_128405_("jjcaddon_points", current + amount);

                                                    // The sync runs after the write, so the table sent
                                                    // to clients already holds the new count.
                                                    syncAllPlayers(target);

                                                    ctx.getSource().m_288197_(() -> Component.m_237113_("Added " + amount + " points to " + target.m_7755_().getString()), true);
                                                    // Returning 1 reports one success to Brigadier.
                                                    return 1;
                                                })
                                        )
                                )
                        )
                        .then(Commands.m_82127_("remove")
                                .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                        .then(Commands.m_82129_("amount", IntegerArgumentType.integer())
                                                .executes(ctx -> {
                                                    ServerPlayer target = EntityArgument.m_91474_(ctx, "target");
                                                    int amount = IntegerArgumentType.getInteger(ctx, "amount");

                                                    int current = target.getPersistentData().m_128451_("jjcaddon_points");
                                                    // Remove clamps at zero: with 3 points and an amount
                                                    // of 5, Math.max(0, 3 - 5) stores 0.
                                                    target.getPersistentData().m_128405_("jjcaddon_points", Math.max(0, current - amount));

                                                    syncAllPlayers(target);

                                                    ctx.getSource().m_288197_(() -> Component.m_237113_("Removed " + amount + " points from " + target.m_7755_().getString()), true);
                                                    return 1;
                                                })
                                        )
                                )
                        )
                        .then(Commands.m_82127_("set")
                                .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                        .then(Commands.m_82129_("amount", IntegerArgumentType.integer())
                                                .executes(ctx -> {
                                                    ServerPlayer target = EntityArgument.m_91474_(ctx, "target");
                                                    int amount = IntegerArgumentType.getInteger(ctx, "amount");

                                                    // Set stores the amount as given, with no clamp, and
                                                    // ignores the old value.
                                                    target.getPersistentData().m_128405_("jjcaddon_points", amount);

                                                    syncAllPlayers(target);

                                                    ctx.getSource().m_288197_(() -> Component.m_237113_("Set points of " + target.m_7755_().getString() + " to " + amount), true);
                                                    return 1;
                                                })
                                        )
                                )
                        )
        );
    }

    /**
     * The source player is used only to reach the server's player list; the table covers all
     * online players, not just the one that changed.
     */
    private static void syncAllPlayers(ServerPlayer sourcePlayer) {
        List<ServerPlayer> players = sourcePlayer.m_20194_().m_6846_().m_11314_();
        // Keys are display names, so two players with the same name share one entry, and the one
        // later in the list wins.
        Map<String, Integer> map = new HashMap<>();
        for (ServerPlayer p : players) {
            int pts = p.getPersistentData().m_128451_("jjcaddon_points");
            map.put(p.m_7755_().getString(), pts);
        }

        // The same map goes to each player separately through the PLAYER distributor, one packet
        // per player.
        for (ServerPlayer p : players) {
            JJCAddon.NETWORK.send(PacketDistributor.PLAYER.with(() -> p), new PlayerPointsPacket(map));
        }
    }
}
