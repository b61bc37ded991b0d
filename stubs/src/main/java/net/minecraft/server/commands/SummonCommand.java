// Stand-in for the game's /summon command: /summon <entity> <x> <y> <z> makes an entity of a registered type there (a mob set up as spawned by command) and tells its id.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraftforge.registries.ForgeRegistries;

public class SummonCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("summon").executes(SummonCommand::summon));
    }

    private static int summon(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        // All four arguments are required here, while the game's /summon makes the position
        // optional (defaulting to the source's position) and accepts entity data after it.
        String[] args = GameCommands.args(context, 4);
        ResourceLocation id = new ResourceLocation(args[0]);
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(id);
        if (type == null) {
            throw new CommandSyntaxException("Unknown entity type '" + args[0] + "'");
        }
        double x = GameCommands.coordinate(args[1]);
        double y = GameCommands.coordinate(args[2]);
        double z = GameCommands.coordinate(args[3]);
        ServerLevel level = context.getSource().m_81372_();
        Entity entity = type.m_20615_(level);
        if (entity == null) {
            throw new CommandSyntaxException("Unable to summon entity");
        }
        entity.m_7678_(x, y, z, entity.m_146908_(), entity.m_146909_());
        if (entity instanceof Mob mob) {
            mob.m_6518_(level, level.getCurrentDifficultyAt(entity.m_20183_()), MobSpawnType.COMMAND, null, null);
        }
        level.m_7967_(entity);
        // The game's /summon reports the new entity's display name, not its type id and numeric id
        // as here.
        GameCommands.player(context).m_213846_(Component.m_237113_("Summoned new " + id + " with id " + entity.getId()));
        return 1;
    }
}
