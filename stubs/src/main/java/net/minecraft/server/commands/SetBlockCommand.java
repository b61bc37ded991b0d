// Stand-in for the game's /setblock command: skeleton, to come.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.commands.CommandSourceStack;

public class SetBlockCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
    }
}
