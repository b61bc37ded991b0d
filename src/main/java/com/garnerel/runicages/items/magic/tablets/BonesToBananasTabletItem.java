/*
 * Item that, when used, finds the first inventory stack of Items.f_42500_, gives the player a
 * BANANA stack sized from it, empties that stack, and then calls m_41774_(1) on the held stack.
 * Its tooltip is one fixed line, added before the superclass's lines.
 */
package com.garnerel.runicages.items.magic.tablets;

import com.garnerel.runicages.registry.ItemInit;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.ItemHandlerHelper;

public class BonesToBananasTabletItem extends Item {

    public BonesToBananasTabletItem(Properties properties) {
        super(properties.m_41487_(64));
    }

    @Override
    public void m_7373_(ItemStack stack, Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        tooltip.add(Component.m_237113_("A tablet containing a magic spell. Converts all bones in the inventory into edible bananas."));
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // All inventory changes run only when m_5776_ on the player's level is false. Otherwise
        // the method goes straight to the super call.
        if (!player.m_9236_().m_5776_()) {
            for(ItemStack bones : player.m_150109_().f_35974_)
            {
                if (bones.m_41720_() == Items.f_42500_ && bones.m_41613_() >= 1)
                {
                    ItemStack banana = ItemInit.BANANA.get().m_7968_();
                    if(banana.m_41613_()>0) {
                        // Example: if the banana m_41613_ is 1 and the bones m_41613_ is 5, then 1
                        // + 5 - 1 = 5 is passed to m_41764_. In the else branch, bones at 5 gives
                        // 4.
                        banana.m_41764_(banana.m_41613_() + bones.m_41613_() - 1);
                    }
                    else
                    {
                        banana.m_41764_(bones.m_41613_()-1);
                    }
                    ItemHandlerHelper.giveItemToPlayer(player, banana);
                    // The matched stack is set to 0 only after the banana stack has been handed to
                    // ItemHandlerHelper. The break means at most one stack is converted per use.
                    bones.m_41764_(0);
                    break;
                }
            }
            // Runs even when no bones stack was found, so the held stack gets m_41774_(1) on every
            // use that passes the level check.
            player.m_21120_(hand).m_41774_(1);
        }
        return super.m_7203_(level, player, hand);
    }

}
