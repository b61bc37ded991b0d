/*
 * Registers /hometeleport, which moves a player to the coordinates that the sethome command saved
 * in the extra-data capability, or says none are saved. The has-home flag must be nonzero before
 * the stored x, y and z are used.
 */
package com.garnerel.runicages.commands;

import com.garnerel.runicages.capability.runicextradata.RunicAgesExtraDataCapability;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class TeleHomeCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("hometeleport")
                .executes(command -> {
                    return execute(command);
                })
        );
    }

    private static int execute(CommandContext<CommandSourceStack> command) {
        if(command.getSource().m_81373_() instanceof Player p) {
            p.getCapability(RunicAgesExtraDataCapability.Provider.RA_EXTRADATA).ifPresent(raExtraDataCapability -> {
                // Only 0 counts as no home; any other value, such as the 1 written by sethome,
                // lets the move go ahead.
                if (raExtraDataCapability.getHasHome() == 0) {
                    p.m_5661_(Component.m_237113_("You have not set your Home Teleport location."),false);
                    // Returning from the lambda skips the move, so coordinates that were never set
                    // are not used.
                    return;
                }
                // The stored values go straight through with no offset, so a home saved at 10, 64,
                // -5 moves the player to 10, 64, -5.
                p.m_6021_(raExtraDataCapability.getX(), raExtraDataCapability.getY(), raExtraDataCapability.getZ());
          p.m_5661_(Component.m_237113_("You teleported home."),false);
            });
        }
        // Returns 1 whether the player moved, was refused, or was not a player.
        return 1;
    }

}
