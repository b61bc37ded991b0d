/*
 * An item whose use handler runs a gem-cutting attempt gated by two player capabilities, the
 * extra-data one and the crafting-level one, and both must be present. The player also needs
 * crafting level 1 plus either a chisel found by the inventory check or, with the quality-of-life
 * config on, the toolbelt chisel flag. A random roll then decides between a crushed gem and an
 * opal, and XP is added through both capabilities.
 */
package com.garnerel.runicages.items.crafting.gems.uncut;

import com.garnerel.runicages.capability.crafting.RunicAgesCraftingCapability;
import com.garnerel.runicages.capability.runicextradata.RunicAgesExtraDataCapability;
import com.garnerel.runicages.registry.ItemInit;
import com.garnerel.runicages.util.RunicAgesConfig;

import java.util.List;
import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.ItemHandlerHelper;

public class UncutOpalItem extends Item {

    public UncutOpalItem(Properties properties)
    {
        super(properties.m_41487_(1));
    }
    @Override
    public void m_7373_(ItemStack stack, Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {

        tooltip.add(Component.m_237113_("An uncut opal. Used in Crafting (1)."));
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }


    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack chisel = ItemInit.CHISEL.get().m_7968_();
        player.getCapability(RunicAgesExtraDataCapability.Provider.RA_EXTRADATA).ifPresent(extraData -> {
            player.getCapability(RunicAgesCraftingCapability.Provider.CRAFTING_LEVEL).ifPresent(crafting -> {
                // Operator precedence groups this as (level>=1 && inventory check) || (level>=1 &&
                // toolbelt flag==1 && config), so the config only affects the toolbelt path.
                if (crafting.getCraftingLevel() >= 1 && (player.m_150109_().m_36063_(chisel)) || crafting.getCraftingLevel() >= 1 && (extraData.getHasToolbeltChisel() == 1) && RunicAgesConfig.qualityoflifechanges.get()) {
                    Random rand = new Random();
                    // nextInt(101) yields 0 to 100 inclusive. At level 1 the bonus is
                    // round(0.4897)=0, so crushchance <= 51 fails on 52 of 101 values. At level 10
                    // the bonus is round(4.897)=5, giving a threshold of 46 and 47 failing values.
                    int crushchance = rand.nextInt(101);
                    //Higher Crafting levels lower the chance of crushing the gem
                    int bonus = (int)Math.round(crafting.getCraftingLevel() * 0.4897);
                    //Fail condition
                    if(crushchance <= (51 - bonus)) {
                        if(!player.m_9236_().m_5776_()) {
                            player.m_5661_(Component.m_237113_("You accidentally crush the opal."), false);
                        }
                        ItemHandlerHelper.giveItemToPlayer(player, ItemInit.CRUSHED_GEM.get().m_7968_());
                        player.m_21120_(hand).m_41774_(1);
                        crafting.addCraftingXP(player, 4);
                    } else {
                        ItemHandlerHelper.giveItemToPlayer(player, ItemInit.OPAL.get().m_7968_());
                    }
                    //Crafting (1) gives us Crafting XP and also XP Total
                    player.m_21120_(hand).m_41774_(1);
                    // Whichever branch ran, 15 crafting XP and 15 total XP are added here.
                    crafting.addCraftingXP(player, 15);
                    extraData.addxptotalxp(15);
                }
            });
        });

        return super.m_7203_(level, player, hand);
    }

}
