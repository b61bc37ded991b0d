/*
 * Defines a square bronze shield on top of ShieldItem. It fixes its durability at 168, uses the
 * BLOCK animation with a use duration of 72000, and starts using as soon as it is activated. It
 * accepts the bronze bar from ItemInit as repair material, allows only the default shield tool
 * actions, and reports the offhand as its slot.
 */
package com.garnerel.runicages.items.smithing.bronze;

import com.garnerel.runicages.registry.ItemInit;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

public class BronzeSqShieldItem extends ShieldItem
{
    public static final int EFFECTIVE_BLOCK_DELAY = 5;
    public static final float MINIMUM_DURABILITY_DAMAGE = 3.0f;

    public BronzeSqShieldItem(final Item.Properties properties)
    {
        super(properties);

        // Each instance registers itself through DispenserBlock.m_52672_ with ArmorItem.f_40376_
        // during construction.
        DispenserBlock.m_52672_(this, ArmorItem.f_40376_);
    }

    /**
     * Gets the max damage for the itemstack
     */
    @Override
    public int getMaxDamage(final ItemStack stack)
    {
        // The stack argument is ignored, so every stack shares the same 168 ceiling whatever the
        // properties set.
        return 168;
    }

    @Override
    public UseAnim m_6164_(final ItemStack stack)
    {
        return UseAnim.BLOCK;
    }

    @Override
    public int m_8105_(final ItemStack stack)
    {
        // This returns a constant 72000 for every stack, so the use time does not depend on the
        // stack.
        return 72000;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(final Level level, final Player player,
            final InteractionHand hand)
    {
        final ItemStack itemstack = player.m_21120_(hand);
        // Use begins in the given hand before the result is returned. The result wraps the same
        // held stack and does not create a new one.
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(itemstack);
    }

    @Override
    public boolean m_6832_(final ItemStack stack, final ItemStack repairItem)
    {
        // The bronze bar check runs first and short-circuits. Anything the superclass would accept
        // still repairs the shield as well.
        return repairItem.m_150930_(ItemInit.BRONZE_BAR.get()) || super.m_6832_(stack, repairItem);
    }

    @Override
    public boolean canPerformAction(final ItemStack stack, final ToolAction toolAction)
    {
        // Any action outside DEFAULT_SHIELD_ACTIONS is refused, whatever the stack holds.
        return ToolActions.DEFAULT_SHIELD_ACTIONS.contains(toolAction);
    }

    public EquipmentSlot m_40402_()
    {
        // This returns OFFHAND unconditionally, for every stack.
        return EquipmentSlot.OFFHAND;
    }

}
