/*
 * Registers /testcommand for sources at permission level 1 or above; it only sends a fixed message
 * back to the sender and reports one success.
 */
package misavan.addon.jjcaddon.modCommands;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

public class dummyCommand {
    public static void register(CommandDispatcher<CommandSourceStack> commandDispatcher) {
        commandDispatcher.register(
                Commands.m_82127_("testcommand")
                        .requires(commandSource -> commandSource.m_6761_(1)) // required op lvl
                        .executes(context -> {
                            // Command executed here!
                            context.getSource().m_288197_(()-> Component.m_237113_("Dummy Command Yay"),false); // sends a message to the sender

                            // SINGLE_SUCCESS is 1, the same result the other commands return on
                            // success.
                            return Command.SINGLE_SUCCESS;
                        })
        );
    }
}
