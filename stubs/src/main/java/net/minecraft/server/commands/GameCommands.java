// Stand-in for the game's own commands that the console offers beside the mod's: /give, /tp, /tick, /select, /inventory, /kill.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import java.util.ArrayList;
import java.util.List;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.registries.ForgeRegistries;

public class GameCommands {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("give").executes(GameCommands::give));
        dispatcher.register(Commands.m_82127_("tp").executes(GameCommands::teleport));
        dispatcher.register(Commands.m_82127_("tick").executes(GameCommands::tick));
        dispatcher.register(Commands.m_82127_("select").executes(GameCommands::select));
        dispatcher.register(Commands.m_82127_("inventory").executes(GameCommands::inventory));
        dispatcher.register(Commands.m_82127_("kill").executes(GameCommands::kill));
        SetBlockCommand.register(dispatcher);
        SummonCommand.register(dispatcher);
        PlayerActionCommands.register(dispatcher);
        KeyCommand.register(dispatcher);
        ScreenCommand.register(dispatcher);
        EntitiesCommand.register(dispatcher);
        CraftCommand.register(dispatcher);
    }

    /** The words after the command's name. */
    static String[] args(CommandContext<CommandSourceStack> context, int min) throws CommandSyntaxException {
        String[] words = context.getInput().split("\\s+");
        if (words.length - 1 < min) {
            throw new CommandSyntaxException("Unknown or incomplete command, see below for error");
        }
        String[] args = new String[words.length - 1];
        System.arraycopy(words, 1, args, 0, args.length);
        return args;
    }

    static Player player(CommandContext<CommandSourceStack> context) {
        return (Player) context.getSource().m_81373_();
    }

    static int number(String text) throws CommandSyntaxException {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Invalid integer '" + text + "'");
        }
    }

    static double coordinate(String text) throws CommandSyntaxException {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Expected a coordinate, got '" + text + "'");
        }
    }

    private static int give(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        // Unlike the game's /give, which names the target players first, the item id comes
        // straight after /give and the stack always goes to the command's own player.
        String[] args = args(context, 1);
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(args[0]));
        if (item == null) {
            throw new CommandSyntaxException("Unknown item '" + args[0] + "'");
        }
        // Any integer is taken as the count, including zero or a negative one, where the game's
        // /give accepts only a count of at least 1.
        int count = args.length > 1 ? number(args[1]) : 1;
        Player player = player(context);
        ItemStack stack = new ItemStack(item, count);
        if (!player.m_150109_().m_36054_(stack)) {
            player.drop(stack, false).setPickUpDelay(0); // what does not fit falls at the player's feet
        }
        player.m_213846_(Component.m_237113_("Gave " + count + " [" + item + "] to " + player.getScoreboardName()));
        return 1;
    }

    private static int teleport(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        String[] args = args(context, 3);
        Player player = player(context);
        float yaw = args.length > 4 ? (float) coordinate(args[3]) : player.m_146908_();
        float pitch = args.length > 4 ? (float) coordinate(args[4]) : player.m_146909_();
        // Each coordinate is parsed as a plain number, so the game's relative ~ and ^ forms are
        // not understood and give the coordinate error instead.
        player.m_7678_(coordinate(args[0]), coordinate(args[1]), coordinate(args[2]), yaw, pitch);
        player.m_213846_(Component.m_237113_("Teleported " + player.getScoreboardName() + " to " + args[0] + ", " + args[1] + ", " + args[2]));
        return 1;
    }

    private static int tick(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        String[] args = args(context, 0);
        int ticks = args.length > 0 ? number(args[0]) : 1;
        for (int i = 0; i < ticks; i++) {
            context.getSource().m_81372_().m_7654_().tick();
        }
        return 1;
    }

    private static int select(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        int slot = number(args(context, 1)[0]);
        if (slot < 0 || slot > 8) {
            throw new CommandSyntaxException("Hotbar slot must be 0 to 8, got " + slot);
        }
        player(context).m_150109_().f_35977_ = slot;
        return 1;
    }

    /** The game's /kill: the player is hurt past any health and dies, then respawns at once, as from the death screen. */
    private static int kill(CommandContext<CommandSourceStack> context) {
        ServerPlayer player = (ServerPlayer) player(context);
        player.m_6469_(player.m_269291_().m_269264_(), Float.MAX_VALUE);
        context.getSource().m_81372_().m_7654_().respawn(player);
        return 1;
    }

    private static int inventory(CommandContext<CommandSourceStack> context) {
        Player player = player(context);
        for (int slot = 0; slot < player.m_150109_().m_6643_(); slot++) {
            ItemStack stack = player.m_150109_().m_8020_(slot);
            if (!stack.m_41619_()) {
                List<Component> tooltip = new ArrayList<>();
                stack.m_41720_().m_7373_(stack, player.m_9236_(), tooltip, TooltipFlag.f_256752_);
                StringBuilder line = new StringBuilder("slot " + slot + ": " + stack);
                tooltip.forEach(text -> line.append(" - ").append(text.getString()));
                player.m_213846_(Component.m_237113_(line.toString()));
            }
        }
        return 1;
    }
}
