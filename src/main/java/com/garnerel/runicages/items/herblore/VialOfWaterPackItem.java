/*
 * Turns one pack item into noted vials of water when it is used. The use handler gives the player
 * 25 separate single stacks of ItemInit.NOTED_VIAL_OF_WATER, then shrinks the held stack by one.
 * It then returns whatever the base Item use handler returns. The tooltip states the same count of
 * 25, so changing the number of give calls means editing that text as well.
 */
package com.garnerel.runicages.items.herblore;

import com.garnerel.runicages.registry.ItemInit;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.ItemHandlerHelper;
import org.jetbrains.annotations.NotNull;

public class VialOfWaterPackItem extends Item {
    public VialOfWaterPackItem(Item.Properties properties){
        // The pack passes 64 to m_41487_, while the single vial passes 1.
        super(properties.m_41487_(64));
    }
    @Override
    public void m_7373_(@NotNull ItemStack stack, Level worldIn, @NotNull List<Component> tooltip, @NotNull TooltipFlag flagIn) {
        {
            // This hard-coded 25 matches the number of giveItemToPlayer calls in the use handler
            // below.
            tooltip.add(Component.m_237113_("A pack of 25 noted vials of water."));
        }
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }

    /**
     * Each giveItemToPlayer call gets a fresh stack from m_7968_(). Forge's ItemHandlerHelper
     * inserts that stack into the player's inventory and drops any part that does not fit, so a
     * full inventory still yields all 25.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, Player player, @NotNull InteractionHand hand) {
        //Unpack the 25 noted vials of water and grant them to the player
        ItemHandlerHelper.giveItemToPlayer(player, ItemInit.NOTED_VIAL_OF_WATER.get().m_7968_());

        // Counting the unnumbered call just above, there are 25 identical calls in a row. Each
        // call builds its own new stack rather than reusing one instance.
        ItemHandlerHelper.giveItemToPlayer(player, ItemInit.NOTED_VIAL_OF_WATER.get().m_7968_());

        ItemHandlerHelper.giveItemToPlayer(player, ItemInit.NOTED_VIAL_OF_WATER.get().m_7968_());

        ItemHandlerHelper.giveItemToPlayer(player, ItemInit.NOTED_VIAL_OF_WATER.get().m_7968_());

        ItemHandlerHelper.giveItemToPlayer(player, ItemInit.NOTED_VIAL_OF_WATER.get().m_7968_());

        ItemHandlerHelper.giveItemToPlayer(player, ItemInit.NOTED_VIAL_OF_WATER.get().m_7968_());

        ItemHandlerHelper.giveItemToPlayer(player, ItemInit.NOTED_VIAL_OF_WATER.get().m_7968_());

        ItemHandlerHelper.giveItemToPlayer(player, ItemInit.NOTED_VIAL_OF_WATER.get().m_7968_());

        ItemHandlerHelper.giveItemToPlayer(player, ItemInit.NOTED_VIAL_OF_WATER.get().m_7968_());

        ItemHandlerHelper.giveItemToPlayer(player, ItemInit.NOTED_VIAL_OF_WATER.get().m_7968_());

        ItemHandlerHelper.giveItemToPlayer(player, ItemInit.NOTED_VIAL_OF_WATER.get().m_7968_());

        ItemHandlerHelper.giveItemToPlayer(player, ItemInit.NOTED_VIAL_OF_WATER.get().m_7968_());

        ItemHandlerHelper.giveItemToPlayer(player, ItemInit.NOTED_VIAL_OF_WATER.get().m_7968_());

        ItemHandlerHelper.giveItemToPlayer(player, ItemInit.NOTED_VIAL_OF_WATER.get().m_7968_());

        ItemHandlerHelper.giveItemToPlayer(player, ItemInit.NOTED_VIAL_OF_WATER.get().m_7968_());

        ItemHandlerHelper.giveItemToPlayer(player, ItemInit.NOTED_VIAL_OF_WATER.get().m_7968_());

        ItemHandlerHelper.giveItemToPlayer(player, ItemInit.NOTED_VIAL_OF_WATER.get().m_7968_());

        ItemHandlerHelper.giveItemToPlayer(player, ItemInit.NOTED_VIAL_OF_WATER.get().m_7968_());

        ItemHandlerHelper.giveItemToPlayer(player, ItemInit.NOTED_VIAL_OF_WATER.get().m_7968_());

        ItemHandlerHelper.giveItemToPlayer(player, ItemInit.NOTED_VIAL_OF_WATER.get().m_7968_());

        ItemHandlerHelper.giveItemToPlayer(player, ItemInit.NOTED_VIAL_OF_WATER.get().m_7968_());

        ItemHandlerHelper.giveItemToPlayer(player, ItemInit.NOTED_VIAL_OF_WATER.get().m_7968_());

        ItemHandlerHelper.giveItemToPlayer(player, ItemInit.NOTED_VIAL_OF_WATER.get().m_7968_());

        ItemHandlerHelper.giveItemToPlayer(player, ItemInit.NOTED_VIAL_OF_WATER.get().m_7968_());

        // This is the twenty-fifth and final give call. All vials are handed out before the held
        // stack is reduced.
        ItemHandlerHelper.giveItemToPlayer(player, ItemInit.NOTED_VIAL_OF_WATER.get().m_7968_());

        //Consume this item
        player.m_21120_(hand).m_41774_(1);

        // The result comes from the base Item handler, called after the gifts and the shrink with
        // the same level, player and hand.
        return super.m_7203_(level, player, hand);
    }
}
