/*
 * Registers a no-argument /magiclevel command that looks up the running player's magic capability
 * and replies with its level.
 */
package com.garnerel.runicages.commands;

import com.garnerel.runicages.capability.magic.RunicAgesMagicCapability;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class MagicLevelCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("magiclevel")
                .executes(command -> {
                    return execute(command);
                })
        );
    }

    private static int execute(CommandContext<CommandSourceStack> command) {
        // Only player sources continue; anything else gets no reply.
        if(command.getSource().m_81373_() instanceof Player p) {
            p.getCapability(RunicAgesMagicCapability.Provider.MAGIC_LEVEL).ifPresent(magicCapability -> {
                // The level is joined to fixed text, so a stored 7 reads "7/99"; with no
                // capability attached, ifPresent sends nothing.
                p.m_213846_(Component.m_237113_("Your Magic level is: " + magicCapability.getMagicLevel() + "/99"));
            });
        }
        // Always returns 1, counting as success even when nothing was shown.
        return 1;
    }

}
