// Stand-in for the crafting table as a console command: /craft <recipe id> lays a crafting recipe's ingredients from the player's inventory on a 3x3 grid and takes the result.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.items.ItemHandlerHelper;

public class CraftCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("craft").executes(CraftCommand::craft));
    }

    /**
     * Takes one matching stack from the inventory per ingredient, then, as the result slot does when the result is taken:
     * the item's onCraftedBy, Forge's ItemCraftedEvent, the grid's craft remainders back to the player, the result to the player.
     */
    private static int craft(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        String name = GameCommands.args(context, 1)[0];
        Player player = GameCommands.player(context);
        Recipe<?> recipe = player.m_9236_().m_7465_().byKey(new ResourceLocation(name))
                .filter(r -> r.m_6671_() == RecipeType.f_44107_)
                .orElseThrow(() -> new CommandSyntaxException("Unknown crafting recipe '" + name + "'"));
        NonNullList<Ingredient> ingredients = recipe.m_7527_();
        int width = recipe instanceof ShapedRecipe shaped ? shaped.getWidth() : 3;
        Inventory inventory = player.m_150109_();
        int[] taken = new int[inventory.f_35974_.size()]; // the 36 slots the player carries, not armour
        SimpleContainer grid = new SimpleContainer(9);
        for (int i = 0; i < ingredients.size(); i++) {
            if (ingredients.get(i).isEmpty()) {
                continue;
            }
            int slot = 0;
            while (slot < taken.length && !(ingredients.get(i).test(inventory.m_8020_(slot)) && inventory.m_8020_(slot).m_41613_() > taken[slot])) {
                slot++;
            }
            if (slot == taken.length) {
                player.m_213846_(Component.m_237113_("You do not have the ingredients for " + name));
                return 0;
            }
            taken[slot]++;
            grid.m_6836_(i / width * 3 + i % width, ItemHandlerHelper.copyStackWithSize(inventory.m_8020_(slot), 1));
        }
        for (int slot = 0; slot < taken.length; slot++) {
            inventory.m_7407_(slot, taken[slot]);
        }
        // The grid is never checked with the recipe's matches, as the game does before it offers a
        // result; each ingredient passes only its own test.
        @SuppressWarnings("unchecked")
        ItemStack result = ((Recipe<SimpleContainer>) recipe).m_5874_(grid, RegistryAccess.EMPTY);
        player.m_213846_(Component.m_237113_("Crafted " + result.m_41613_() + " [" + result.m_41720_() + "]"));
        result.m_41720_().m_7836_(result, player.m_9236_(), player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, result, grid));
        for (int slot = 0; slot < grid.m_6643_(); slot++) {
            Item remainder = grid.m_8020_(slot).m_41720_().getCraftingRemainingItem();
            if (remainder != null) {
                ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(remainder));
            }
        }
        ItemHandlerHelper.giveItemToPlayer(player, result);
        return 1;
    }
}
