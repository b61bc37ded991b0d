// Stand-in for looking around the level, as a console command: /entities lists the entities beside the player, with their health if living.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistries;

public class EntitiesCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("entities").executes(EntitiesCommand::entities));
    }

    private static int entities(CommandContext<CommandSourceStack> context) {
        Player player = GameCommands.player(context);
        for (Entity entity : player.m_9236_().getEntities()) {
            if (entity != player) {
                String line = "id " + entity.getId() + ": " + ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_())
                        + String.format(" at %.2f %.2f %.2f", entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
                if (entity instanceof LivingEntity living) {
                    line += ", health " + living.m_21223_() + "/" + living.m_21233_();
                }
                player.m_213846_(Component.m_237113_(line));
            }
        }
        return 1;
    }
}
