// Stand-in for the player's actions as the game's client sends them, as console commands: /use, /useon, /break, /attack, /curio, /menu, /move;
// and /hurtby, a mob's own melee attack on the player, as its attack goal would make it (mob AI is not run).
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
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.registries.ForgeRegistries;
import top.theillusivec4.curios.api.CuriosApi;

public class PlayerActionCommands {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("use").executes(c -> use(GameCommands.player(c))));
        dispatcher.register(Commands.m_82127_("useon").executes(PlayerActionCommands::useOn));
        dispatcher.register(Commands.m_82127_("break").executes(PlayerActionCommands::breakBlock));
        dispatcher.register(Commands.m_82127_("attack").executes(PlayerActionCommands::attack));
        dispatcher.register(Commands.m_82127_("hurtby").executes(PlayerActionCommands::hurtBy));
        dispatcher.register(Commands.m_82127_("curio").executes(PlayerActionCommands::curio));
        dispatcher.register(Commands.m_82127_("menu").executes(PlayerActionCommands::menu));
        dispatcher.register(Commands.m_82127_("move").executes(PlayerActionCommands::move));
    }

    private static BlockPos pos(String[] args) throws CommandSyntaxException {
        return BlockPos.m_274561_(GameCommands.coordinate(args[0]), GameCommands.coordinate(args[1]), GameCommands.coordinate(args[2]));
    }

    /** Right-click in the air: each hand that holds something in turn, main hand first, until one's use is consumed. */
    private static int use(Player player) {
        for (InteractionHand hand : InteractionHand.values()) {
            if (!player.m_21120_(hand).m_41619_() && useItem(player, hand).m_19077_()) {
                return 1;
            }
        }
        return 1;
    }

    /** The hand's item used, unless a handler cancels it; an item that starts being used (food, potions) is used up at once. */
    private static InteractionResult useItem(Player player, InteractionHand hand) {
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand))) {
            return InteractionResult.PASS;
        }
        ItemStack stack = player.m_21120_(hand);
        // No item cooldown is checked here, unlike the game, whose server skips use of an item
        // still cooling down.
        InteractionResultHolder<ItemStack> result = stack.m_41720_().m_7203_(player.m_9236_(), player, hand);
        player.setItemInHand(hand, result.m_19095_());
        if (player.isUsingItem()) {
            ItemStack used = player.getUseItem();
            player.stopUsingItem();
            player.setItemInHand(hand, used.m_41720_().m_5922_(used, player.m_9236_(), player));
        }
        return result.m_19089_();
    }

    /**
     * Right-click on the top face of a block, as the game's client tries each hand in turn, main hand first: the block's
     * use, else the hand's item used on it, else the item's use; the off hand comes only when the main hand's passed.
     */
    private static int useOn(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        Player player = GameCommands.player(context);
        BlockPos pos = pos(GameCommands.args(context, 3));
        BlockHitResult hit = new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5), Direction.UP, pos, false);
        for (InteractionHand hand : InteractionHand.values()) {
            InteractionResult result = useItemOn(player, hand, pos, hit);
            if (result.m_19077_() || result == InteractionResult.FAIL
                    || !player.m_21120_(hand).m_41619_() && useItem(player, hand).m_19077_()) {
                return 1;
            }
        }
        return 1;
    }

    /** One hand on the block: a canceled event passes; the block's use, else the item's use on it. */
    private static InteractionResult useItemOn(Player player, InteractionHand hand, BlockPos pos, BlockHitResult hit) {
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, pos, hit))) {
            return InteractionResult.PASS;
        }
        Level level = player.m_9236_();
        BlockState state = level.m_8055_(pos);
        // The block's use runs even while the player sneaks with an item in either hand, a case in
        // which the game skips it.
        InteractionResult result = state.m_60734_().m_6227_(state, level, pos, player, hand, hit);
        if (result.m_19077_()) {
            return result;
        }
        ItemStack stack = player.m_21120_(hand);
        return stack.m_41619_() ? InteractionResult.PASS : stack.m_41720_().m_6225_(new UseOnContext(player, hand, pos, Direction.UP));
    }

    /** The player breaks the block, unless a handler cancels it; vanilla blocks drop their item. */
    private static int breakBlock(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        Player player = GameCommands.player(context);
        BlockPos pos = pos(GameCommands.args(context, 3));
        Level level = player.m_9236_();
        BlockState state = level.m_8055_(pos);
        if (state.isAir() || MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player))) {
            return 1;
        }
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
        // Only vanilla blocks drop, and only their own item whatever the tool; the game rolls each
        // block's loot table and checks the tool.
        if (state.m_60734_().onDestroyedByPlayer(state, level, pos, player, true, level.m_6425_(pos))
                && "minecraft".equals(id.m_135827_()) && !player.m_7500_()) {
            Item item = state.m_60734_().m_5456_();
            if (item != null && !new ItemStack(item).m_41619_()) {
                player.drop(new ItemStack(item), false);
            }
        }
        return 1;
    }

    /** The entity, other than the player, whose id the command names. */
    private static Entity entity(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        Player player = GameCommands.player(context);
        int id = GameCommands.number(GameCommands.args(context, 1)[0]);
        for (Entity entity : player.m_9236_().getEntities()) {
            if (entity.getId() == id && entity != player) {
                return entity;
            }
        }
        throw new CommandSyntaxException("No entity was found");
    }

    private static int attack(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        GameCommands.player(context).attack(entity(context));
        return 1;
    }

    private static int hurtBy(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        if (!(entity(context) instanceof Mob mob)) {
            throw new CommandSyntaxException("Only a mob strikes");
        }
        mob.m_7327_(GameCommands.player(context));
        return 1;
    }

    /** Puts a new stack of the item in the player's first free curio slot that takes it. */
    private static int curio(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        Player player = GameCommands.player(context);
        String name = GameCommands.args(context, 1)[0];
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(name));
        if (item == null) {
            throw new CommandSyntaxException("Unknown item '" + name + "'");
        }
        boolean worn = CuriosApi.getCuriosHelper().equip(player, new ItemStack(item));
        player.m_213846_(Component.m_237113_(worn ? "Equipped [" + item + "] as a curio" : "[" + item + "] cannot be worn in any free curio slot"));
        return 1;
    }

    private static AbstractContainerMenu openMenu(Player player) throws CommandSyntaxException {
        if (player.containerMenu == null) {
            throw new CommandSyntaxException("No menu is open");
        }
        return player.containerMenu;
    }

    /** The open menu's slots that hold something. */
    private static int menu(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        Player player = GameCommands.player(context);
        AbstractContainerMenu menu = openMenu(player);
        player.m_213846_(Component.m_237113_("Menu " + ForgeRegistries.MENU_TYPES.getKey(menu.getType()) + " with " + menu.slots.size() + " slots"));
        for (int i = 0; i < menu.slots.size(); i++) {
            if (menu.getSlot(i).hasItem()) {
                player.m_213846_(Component.m_237113_("slot " + i + ": " + menu.getSlot(i).getItem()));
            }
        }
        return 1;
    }

    /** Moves the stack in one slot of the open menu into another, as far as the target slot takes it. */
    private static int move(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        Player player = GameCommands.player(context);
        String[] args = GameCommands.args(context, 2);
        AbstractContainerMenu menu = openMenu(player);
        int from = GameCommands.number(args[0]);
        int to = GameCommands.number(args[1]);
        if (from < 0 || to < 0 || from >= menu.slots.size() || to >= menu.slots.size()) {
            throw new CommandSyntaxException("The menu has slots 0 to " + (menu.slots.size() - 1));
        }
        Slot source = menu.getSlot(from);
        Slot target = menu.getSlot(to);
        ItemStack moving = source.getItem();
        ItemStack there = target.getItem();
        int room = Math.min(target.getMaxStackSize(moving), moving.m_41741_()) - there.m_41613_();
        if (moving.m_41619_() || room <= 0 || !target.mayPlace(moving) || !(there.m_41619_() || ItemStack.m_150942_(there, moving))) {
            player.m_213846_(Component.m_237113_("Nothing was moved"));
            return 1;
        }
        int count = Math.min(room, moving.m_41613_());
        ItemStack placed = moving.m_41777_();
        placed.m_41764_(there.m_41613_() + count);
        // Slots are set directly, so the source's mayPickup and onTake, which a click in the game
        // runs, are never called.
        target.set(placed);
        ItemStack left = source.getItem().m_41777_();
        left.m_41774_(count);
        source.set(left.m_41619_() ? ItemStack.f_41583_ : left);
        player.m_213846_(Component.m_237113_("Moved " + count + " [" + placed.m_41720_() + "] to slot " + to));
        return 1;
    }
}
