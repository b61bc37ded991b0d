/*
 * Drinkable defense potion that sets the player's defense boost from their defense level and
 * counts used doses as a double under the "CustomModelData" tag key. m_7203_ checks the cooldown
 * on the registered DEFENSE_POTION item, applies the boost formula chosen by
 * RunicAgesConfig.modernrs through the defense capability, then advances the counter with setNBT
 * and starts a 36-tick cooldown. m_7373_ shows counter values 1 to 4 as 4 to 1 doses, and m_7836_
 * seeds the counter before its first increment.
 */
package com.garnerel.runicages.items.herblore.potions;

import com.garnerel.runicages.capability.defense.RunicAgesDefenseCapability;
import com.garnerel.runicages.registry.ItemInit;
import com.garnerel.runicages.util.RunicAgesConfig;

import java.util.List;
import java.util.Random;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.apache.commons.lang3.tuple.ImmutableTriple;
import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.CuriosApi;

public class DefensePotionItem extends Item {
    /**
     * Key for the dose counter, read and written by every method that touches the tag.
     */
    final static String customModelData = "CustomModelData";


    public DefensePotionItem(Properties pProperties) {
        super(pProperties.m_41487_(1));
    }


    /**
     * Wraps a single double entry in a new tag, which setNBT sets as the stack's tag.
     */
    public CompoundTag initializeNBT(String key, double value) {
        CompoundTag nbt = new CompoundTag();
        nbt.m_128347_(key, value);
        return nbt;
    }

    /**
     * Reads the old counter (0 when there is no tag or key) and the "display" compound, sets a new
     * tag with that counter, adds one and restores display. Example: counter 1 becomes 2, so the
     * tooltip drops from 4 doses to 3.
     */
    private void setNBT(@NotNull ItemStack itemStack) {
        double customData = 0;
        CompoundTag tempTag;
        tempTag = itemStack.m_41783_();
        CompoundTag display = null;

        if (tempTag != null) {
            if (tempTag.m_128441_("display")) {
                display = tempTag.m_128469_("display");
            }

            if (tempTag.m_128441_(customModelData)) {
                customData = tempTag.m_128459_(customModelData);
            }
        }

        itemStack.m_41751_(initializeNBT(customModelData, customData));
        CompoundTag tag = itemStack.m_41783_();

        assert tag != null;
        // The key is present here, so getCustomModelData yields the old value plus one.
        tag.m_128347_(customModelData, getCustomModelData(tag));

        if (display != null) {
            tag.m_128365_("display", display);
        }
        // Tests the pre-increment value: only a counter of 4 going to 5 calls m_41774_(1).
        if(customData>3){
            itemStack.m_41774_(1);
        }
    }

    /**
     * Stored value plus one, or 1 when the key is missing.
     */
    private double getCustomModelData(@NotNull CompoundTag value) {
        double out = 0;

        if (value.m_128441_(customModelData)) {
            out = value.m_128459_(customModelData) + 1;
        } else {
            out = 1;
        }

        return out;
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level pLevel, @NotNull Player pPlayer,
                                                           @NotNull InteractionHand pUsedHand) {
        // A non-DefensePotionItem in hand gives null, which skips the block below.
        ItemStack itemstack = pPlayer.m_21120_(pUsedHand).m_41720_() instanceof DefensePotionItem ? pPlayer.m_21120_(pUsedHand) : null;
        //Drinking is only possible while the potion is not on cooldown (36 ticks)
        if (!pPlayer.m_36335_().m_41519_(ItemInit.DEFENSE_POTION.get()) && itemstack != null) {
            // Without the defense capability no boost is set, yet the counter still advances and
            // the cooldown still starts.
            pPlayer.getCapability(RunicAgesDefenseCapability.Provider.DEFENSE_LEVEL).ifPresent(capability ->
            {
                // Form the defenseCap variable containing the player's cap
                RunicAgesDefenseCapability defenseCap = capability;

                // Modern example: level 99 gives round(7.92) = 8, plus 1 = 9; level 20 gives
                // round(1.6) = 2, plus 1 = 3. The config flag is read again for the second branch.
                if (RunicAgesConfig.modernrs.get()) {
                    //Check to make sure we aren't under level 13
                    //(The level required for the potion)
                    if (defenseCap.getDefenseLevel() >= 13) {
                        //If so, give us the defense boost
                        defenseCap.setDefenseBoost((int) (Math.round((.08 * (defenseCap.getDefenseLevel()))) + 1));
                    }
                    //Otherwise we set our defensboost to 1 point
                    else {
                        // Below level 13 the boost is a flat 1; at level 13 the formula already
                        // gives 2.
                        defenseCap.setDefenseBoost(1);
                    }
                }
                //Old School RS uses its own formula,
                //without requiring a minimum level.
                if (!RunicAgesConfig.modernrs.get()) {
                    // Old School example: level 99 gives round(9.9) = 10, plus 3 = 13; level 10
                    // gives 1, plus 3 = 4. The cast to int comes after the addition.
                    defenseCap.setDefenseBoost((int) (Math.round((.1 * (defenseCap.getDefenseLevel()))) + 3));
                }

            });
            this.setNBT(itemstack);
            pPlayer.m_36335_().m_41524_(ItemInit.DEFENSE_POTION.get(), 36);
        }
        // Returns m_19098_ with the held stack whether or not a dose was taken.
        return InteractionResultHolder.m_19098_(pPlayer.m_21120_(pUsedHand));
    }

    /**
     * Counters outside 1 to 4 or a missing tag add no dose line.
     */
    @Override
    public void m_7373_(ItemStack stack, Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        //4 doses
        if (stack.m_41782_() && stack.m_41783_().m_128459_(customModelData) == 1.0) {
            tooltip.add(Component.m_237113_("4 doses of defense potion."));
        }
        //3 doses
        if (stack.m_41782_() && stack.m_41783_().m_128459_(customModelData) == 2.0) {
            tooltip.add(Component.m_237113_("3 doses of defense potion."));
        }
        //2 doses
        if (stack.m_41782_() && stack.m_41783_().m_128459_(customModelData) == 3.0) {
            tooltip.add(Component.m_237113_("2 doses of defense potion."));
        }
        //1 dose
        if (stack.m_41782_() && stack.m_41783_().m_128459_(customModelData) == 4.0) {
            tooltip.add(Component.m_237113_("1 dose of defense potion."));
        }
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }

    @Override
    public void m_7836_(ItemStack itemStack, Level pLevel, Player pPlayer) {
        //Botanist proc is 5%
        Random rand = new Random();
        // nextInt(20) spans 0 to 19, so only 0 procs.
        int procchance = rand.nextInt(20);
        ItemStack stack = CuriosApi.getCuriosHelper().findEquippedCurio(ItemInit.BOTANISTS_AMULET.get(), pPlayer).map(ImmutableTriple::getRight).orElse(ItemStack.f_41583_);
        if (!stack.m_41619_()) {
            if (procchance == 0) {
                // Counter 0 becomes 1 (4 doses) after setNBT; the paths that write 1 end at 2 (3
                // doses). The amulet gets m_41622_ only on this proc.
                itemStack.m_41784_().m_128347_(customModelData, 0);
                stack.m_41622_(1, pPlayer, (player) -> CuriosApi.getCuriosHelper().onBrokenCurio("necklace", 0, player));
            }
            if (procchance >= 1) {
                itemStack.m_41784_().m_128347_(customModelData, 1);
            }
        } else {
            itemStack.m_41784_().m_128347_(customModelData, 1);
        }
        // The counter is at most 1 before this call, so the m_41774_ branch in setNBT is not
        // reached.
        this.setNBT(itemStack);
    }
}
