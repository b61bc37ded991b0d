/*
 * Item that, when used, swaps one jewelry item in the player's inventory for its mapped ItemInit
 * counterpart and then calls m_41774_(1) on the held stack. The inventory list f_35974_ is scanned
 * in order, and the first stack matching any of five ItemInit items decides the result. Only the
 * opal amulet's result depends on configuration, through RunicAgesConfig.modernrs.
 */
package com.garnerel.runicages.items.magic.tablets;

import com.garnerel.runicages.registry.ItemInit;
import com.garnerel.runicages.util.RunicAgesConfig;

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

public class EnchantSapphireTabletItem extends Item {

    public EnchantSapphireTabletItem(Properties properties) {
        super(properties.m_41487_(64));
    }

    @Override
    public void m_7373_(ItemStack stack, Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        tooltip.add(Component.m_237113_("A tablet containing a magic spell. Enchants all unenchanted opal, lapis and sapphire jewelry when broken."));
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Nothing in the inventory changes unless m_5776_ on the player's level is false.
        if (!player.m_9236_().m_5776_()) {

            for(ItemStack enchant : player.m_150109_().f_35974_)
            {
                if (enchant.m_41720_() == ItemInit.SAPPHIRE_RING.get())
                {
                    // Each branch calls m_41774_(1) on the matched stack before giving a fresh
                    // m_7968_ stack of the mapped item through ItemHandlerHelper. A stack holding
                    // several matching items is therefore touched only once per use.
                    enchant.m_41774_(1);
                    ItemHandlerHelper.giveItemToPlayer(player,
                            ItemInit.RING_OF_RECOIL.get().m_7968_());
                    // The break in each branch stops the scan at the first match, so the slot
                    // order of f_35974_ decides which item is converted when several qualify.
                    break;
                }

               else if (enchant.m_41720_() == ItemInit.SAPPHIRE_BRACELET.get())
                {
                    enchant.m_41774_(1);
                    ItemHandlerHelper.giveItemToPlayer(player,
                            ItemInit.BRACELET_OF_CLAY.get().m_7968_());
                    break;
                }
               else if (enchant.m_41720_() == ItemInit.SAPPHIRE_AMULET.get())
                {
                    enchant.m_41774_(1);
                    ItemHandlerHelper.giveItemToPlayer(player,
                            ItemInit.AMULET_OF_MAGIC.get().m_7968_());
                    break;
                }
              else  if (enchant.m_41720_() == ItemInit.LAPIS_LAZULI_RING.get())
                {
                    enchant.m_41774_(1);
                    ItemHandlerHelper.giveItemToPlayer(player,
                            ItemInit.RING_OF_LUCK.get().m_7968_());
                    break;
                }
              else  if (enchant.m_41720_() == ItemInit.OPAL_AMULET.get())
                {
                    enchant.m_41774_(1);
                    // When modernrs is true the result is AMULET_OF_BOUNTIFUL_HARVEST, and when
                    // false it is AMULET_OF_BOUNTY. In both cases m_41774_(1) has already run on
                    // the opal stack.
                    if (RunicAgesConfig.modernrs.get()) {
                        ItemHandlerHelper.giveItemToPlayer(player,
                             ItemInit.AMULET_OF_BOUNTIFUL_HARVEST.get().m_7968_());
                    }
                    else {
                        ItemHandlerHelper.giveItemToPlayer(player,
                                ItemInit.AMULET_OF_BOUNTY.get().m_7968_());
                    }
                    break;
                }

            }

            // Runs whether or not a jewelry match was found, so the held stack gets m_41774_(1) on
            // every use that passes the level check.
            player.m_21120_(hand).m_41774_(1);
        }
        // The returned result always comes from the super call, whether or not a conversion
        // happened.
        return super.m_7203_(level, player, hand);
    }

}
