/*
 * Defines a needle tool item with a fixed tooltip and a use handler that offers to store it in the
 * player's toolbelt. The handler works on the player's extra-data capability and only acts while
 * the quality-of-life config is on and the needle flag is 0. It sends a prompt on the side that is
 * not the client. When the enter binding's m_90857_() reports true, it sets the needle flag to 1
 * and calls m_41774_(1) on the stack in the used hand. The base item's use result is returned
 * afterwards on every path.
 */
package com.garnerel.runicages.items.crafting.tools;

import com.garnerel.runicages.capability.runicextradata.RunicAgesExtraDataCapability;
import com.garnerel.runicages.util.RunicAgesConfig;
import com.garnerel.runicages.util.RunicAgesKeyboardUtil;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

//Can be used with a thread to make clothes
public class NeedleItem extends Item {
    public NeedleItem(Properties properties) {
        super(properties.m_41487_(1));
    }

    @Override
    public void m_7373_(ItemStack stack, Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        tooltip.add(Component.m_237113_(("Used with a thread to make clothes.")));
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        player.getCapability(RunicAgesExtraDataCapability.Provider.RA_EXTRADATA).ifPresent(capability -> {
            RunicAgesExtraDataCapability ed = capability;
            // Once the flag is 1, this condition is false for good, so at most one confirmation
            // per player sets it. Example: flag 0, Enter held gives flag 1 and one m_41774_(1)
            // call. The next use does nothing here.
            if (RunicAgesConfig.qualityoflifechanges.get() && ed.getHasToolbeltNeedle() == 0) {
                if (!player.m_9236_().m_5776_()) {
                    player.m_5661_((Component.m_237113_("Would you like to add this item to your toolbelt? Use this item again and hold Enter to confirm.")), false);
                }
                // The key check sits outside the side test, so it is evaluated on whichever side
                // runs this handler. Only the chat messages are limited to the non-client side.
                if(RunicAgesKeyboardUtil.enter.m_90857_()) {
                    ed.sethastoolbeltneedle(1);
                    player.m_21120_(hand).m_41774_(1);
                    if (!player.m_9236_().m_5776_()) {
                        player.m_5661_((Component.m_237113_("You have added a needle to your toolbelt.")), false);
                    }
                }
            }
        });

        return super.m_7203_(level,player,hand);
    }
}
