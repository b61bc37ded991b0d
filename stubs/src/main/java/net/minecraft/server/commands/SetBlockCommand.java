// Stand-in for the game's /setblock command: /setblock <x> <y> <z> <block> puts the block's default state (facing north when it has a facing) at the position.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.registries.ForgeRegistries;

public class SetBlockCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("setblock").executes(SetBlockCommand::setBlock));
    }

    private static int setBlock(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        // Only the position and block name are read here, while the game's /setblock also takes an
        // optional destroy, keep or replace mode after the block.
        String[] args = GameCommands.args(context, 4);
        BlockPos pos = new BlockPos(GameCommands.number(args[0]), GameCommands.number(args[1]), GameCommands.number(args[2]));
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(args[3]));
        if (block == null) {
            throw new CommandSyntaxException("Unknown block type '" + args[3] + "'");
        }
        BlockState state = block.m_49966_();
        // Any block with this facing property is turned north here, while the game's /setblock
        // places the default state plus only the properties written in the block argument.
        if (state.hasProperty(BlockStateProperties.f_61374_)) {
            state = state.m_61124_(BlockStateProperties.f_61374_, Direction.NORTH);
        }
        ServerLevel level = context.getSource().m_81372_();
        if (!level.m_46805_(pos)) {
            throw new CommandSyntaxException("That position is out of this world!");
        }
        if (!level.m_7731_(pos, state, 2)) {
            throw new CommandSyntaxException("Could not set the block");
        }
        GameCommands.player(context).m_213846_(Component.m_237113_("Changed the block at " + pos));
        return 1;
    }
}
