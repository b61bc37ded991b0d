/*
 * Implements a four-dose potion whose dose step is stored under the stack's CustomModelData key,
 * and whose use sets the player's ranged boost from their ranged level. m_7203_ computes the boost
 * through the RANGED_LEVEL capability, then calls setNBT, which advances the step by one. setNBT
 * passes 1 to m_41774_ once the step from before the advance exceeds 3. m_7373_ maps the step to
 * doses left, where 1 is four doses and 4 is one. m_7836_ seeds the step at 0 or 1 first, based on
 * an equipped botanist's amulet and a random roll.
 */
package com.garnerel.runicages.items.herblore.potions;

import com.garnerel.runicages.capability.ranged.RunicAgesRangedCapability;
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

public class RangingPotionItem extends Item {

    /**
     * NBT key for the dose step; m_7373_ spells the same key as a literal, so renaming it means
     * changing both places.
     */
    final static String customModelData = "CustomModelData";

    public RangingPotionItem(Properties pProperties) {
        super(pProperties.m_41487_(1));
    }

    /**
     * Builds a new compound holding only key mapped to value as a double; setNBT installs it in
     * place of the stack's old tag.
     */
    public CompoundTag initializeNBT(String key, double value) {
        CompoundTag nbt = new CompoundTag();
        nbt.m_128347_(key, value);
        return nbt;
    }

    /**
     * Advances the dose step by one. Example: a stored 3 is read, the tag is rebuilt holding 3,
     * getCustomModelData returns 4, and the tooltip then shows one dose. A stack with no tag
     * starts from 0 and ends at 1.
     */
    private void setNBT(@NotNull ItemStack itemStack) {
        double customData = 0;
        //Keep track of our current nbt custom model data

        CompoundTag tempTag = itemStack.m_41783_();
        // Kept aside because the rebuilt tag holds only the custom model data key; display is
        // restored below and any other old keys are dropped.
        CompoundTag display = null;

        if (tempTag != null) {
            if (tempTag.m_128441_("display"))
                display = tempTag.m_128469_("display");
            if (tempTag.m_128441_(customModelData))
                customData = tempTag.m_128459_(customModelData);
        }

        //Initialize to the current custom model data
        itemStack.m_41751_(initializeNBT(customModelData, customData));

        //Make sure we always set the updated custom model data in NBT
        CompoundTag tag = itemStack.m_41783_();
        assert tag != null;
        tag.m_128347_(customModelData, getCustomModelData(tag));
        //Save our current display data if it's not null
        if (display != null)
            tag.m_128365_("display", display);

        // Uses the value from before the advance, so only a step of 4 or more leads to
        // m_41774_(1); a stored 4 becomes 5 and triggers it.
        if (customData > 3) {
            itemStack.m_41774_(1);
        }
    }

    //Gets the next custom model data value
    private double getCustomModelData(@NotNull CompoundTag value) {
        // Returns the stored value plus one, or 1 when the key is absent, so an absent key and a
        // stored 0 give the same result.
        double out = 0;
        if (value.m_128441_(customModelData)) {

            out = value.m_128459_(customModelData) + 1;
        } else {
            out = 1;
        }
        return out;
    }

    /**
     * Uses one dose only when the held item is a RangingPotionItem and the m_41519_ check on
     * m_36335_ for RANGING_POTION is false; afterwards RANGING_POTION and 36 go to m_41524_, which
     * feeds that check on the next use.
     */
    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level pLevel, @NotNull Player pPlayer, @NotNull InteractionHand pUsedHand) {

        ItemStack itemstack = pPlayer.m_21120_(pUsedHand);

        // The held stack is nulled for any other item, so the guard below skips the boost and
        // setNBT.
        if (pPlayer.m_21120_(pUsedHand).m_41720_() instanceof RangingPotionItem) {
            itemstack = pPlayer.m_21120_(pUsedHand);
        }
        else {
            itemstack = null;
        }

        if (!pPlayer.m_36335_().m_41519_(ItemInit.RANGING_POTION.get()) && itemstack != null) {
            pPlayer.getCapability(RunicAgesRangedCapability.Provider.RANGED_LEVEL).ifPresent(capability -> {

                // Modern rule: from level 13 up the boost is round(level * 0.08) + 1, e.g. level
                // 75 gives 6 + 1 = 7; below 13 it is a flat 1.
                if (RunicAgesConfig.modernrs.get()) {
                    if (capability.getRangedLevel() >= 13) {
                        capability.setRangedBoost((int) (Math.round(capability.getRangedLevel() * 0.08) + 1));
                    } else {
                        capability.setRangedBoost(1);
                    }
                }

                // Other rule: round(level * 0.10) + 3, e.g. level 45 gives round(4.5) + 3 = 8, as
                // Math.round rounds halves up.
                if (!RunicAgesConfig.modernrs.get()) {
                    capability.setRangedBoost((int) (Math.round(capability.getRangedLevel() * 0.10) + 3));
                }
            });

            // Runs even when the capability is absent, so a dose is counted without a boost.
            setNBT(itemstack);
            pPlayer.m_36335_().m_41524_(ItemInit.RANGING_POTION.get(), 36);
        }
        // Reads the hand again so the holder carries the stack after setNBT and any m_41774_ call.
        return InteractionResultHolder.m_19098_(pPlayer.m_21120_(pUsedHand));
    }

    @Override
    public void m_7373_(ItemStack stack, Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        // Step 1 shows four doses, 2 three, 3 two and 4 one; no tag, 0, or other values add
        // nothing. Each condition tests m_41782_ before reading m_41783_.
        if (stack.m_41782_() && stack.m_41783_().m_128459_("CustomModelData") == 1)
        {
            tooltip.add(Component.m_237113_("4 doses of ranging potion."));
        }
        if (stack.m_41782_() && stack.m_41783_().m_128459_("CustomModelData") == 2)
        {
            tooltip.add(Component.m_237113_("3 doses of ranging potion."));
        }
        if (stack.m_41782_() && stack.m_41783_().m_128459_("CustomModelData") == 3)
        {
            tooltip.add(Component.m_237113_("2 doses of ranging potion."));
        }
        if (stack.m_41782_() && stack.m_41783_().m_128459_("CustomModelData") == 4)
        {
            tooltip.add(Component.m_237113_("1 dose of ranging potion."));
        }

        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }

    /**
     * Seeds the step and runs setNBT, so the stack usually ends at 2 (three doses) or at 1 (four
     * doses) on an amulet roll; a seed of 0 or 1 never reaches setNBT's m_41774_ branch.
     */
    public void m_7836_(ItemStack itemStack, Level pLevel, Player pPlayer) {

        Random rand = new Random();

        // nextInt(20) yields 0 to 19, so procchance is 0 one time in 20.
        int procchance = rand.nextInt(20);

        // Takes the right element of the Curios result triple as the amulet stack, falling back to
        // ItemStack.f_41583_ when none is found.
        ItemStack stack = CuriosApi.getCuriosHelper()
                .findEquippedCurio(ItemInit.BOTANISTS_AMULET.get(), pPlayer)
                .map(ImmutableTriple::getRight).orElse(ItemStack.f_41583_);

        if (!stack.m_41619_())
        {
            // A roll of 0 seeds the step one lower than usual and passes 1 to the amulet's
            // m_41622_, with a callback reporting a broken necklace curio at index 0.
            if (procchance == 0)
            {
                itemStack.m_41784_().m_128347_(customModelData, 0);
                stack.m_41622_(1, pPlayer, player -> CuriosApi.getCuriosHelper().onBrokenCurio("necklace", 0, player));
            }

            if (procchance >= 1){
                itemStack.m_41784_().m_128347_(customModelData, 1);
            }
        }
        else
        {
            // Without the amulet branch the seed is always 1.
            itemStack.m_41784_().m_128347_(customModelData, 1);
        }

        setNBT(itemStack);
    }
}
