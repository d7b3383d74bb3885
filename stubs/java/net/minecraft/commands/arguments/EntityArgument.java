// Stand-in for Minecraft's EntityArgument: a player's name, resolved to an online player when read.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.CommandContext;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<String> {
    public static EntityArgument m_91466_() {
        return new EntityArgument();
    }

    public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        ServerPlayer player = context.getSource().m_81375_().m_20194_().m_6846_().m_11255_(context.getArgument(name, String.class));
        if (player == null) {
            throw new CommandSyntaxException("No player was found");
        }
        return player;
    }

    /**
     * Takes the word as a player name; Minecraft's argument also parses @ selectors and UUIDs.
     */
    @Override
    public String parse(String word) {
        return word;
    }
}
