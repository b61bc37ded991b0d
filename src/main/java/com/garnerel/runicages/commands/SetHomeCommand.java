/*
 * Registers /sethome, which saves the player's current coordinates into the extra-data capability,
 * marks a home as set, and then calls the capability's update helper before confirming.
 * TeleHomeCommand reads the same fields back.
 */
package com.garnerel.runicages.commands;

import com.garnerel.runicages.capability.runicextradata.RunicAgesExtraDataCapability;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class SetHomeCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("sethome")
                .executes(command -> {
                    return execute(command);
                })
        );
    }

    private static int execute(CommandContext<CommandSourceStack> command) {
        if(command.getSource().m_81373_() instanceof Player p) {
            p.getCapability(RunicAgesExtraDataCapability.Provider.RA_EXTRADATA).ifPresent(raExtraDataCapability -> {
                // Each axis is read from the player's current position and overwrites any earlier
                // home, so running the command again just moves the home.
                raExtraDataCapability.setx(p.m_20183_().m_123341_());
                raExtraDataCapability.sety(p.m_20183_().m_123342_());
                raExtraDataCapability.setz(p.m_20183_().m_123343_());
                // The value 1 is what the teleport command tests against; it treats 0 as no home
                // saved.
                raExtraDataCapability.sethashome(1);
                // Runs only after all four setters, so whatever it reads from the player already
                // holds the complete new home.
                RunicAgesExtraDataCapability.levelClientUpdate(p);
                // The confirmation sits inside ifPresent, so a player lacking the capability
                // stores nothing and sees nothing.
                p.m_5661_(Component.m_237113_("You have set your Home Teleport location."),false);
            });
        }
        // Always 1, even for non-player sources.
        return 1;
    }

}
