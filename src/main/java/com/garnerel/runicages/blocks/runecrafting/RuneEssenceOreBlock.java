/*
 * Adds essence drops when a player breaks the block while holding the bronze pickaxe or
 * Items.f_42385_, then lets the normal destruction go ahead. If the player has the mining
 * capability, item entities are spawned at the block position, chosen by mining level and the
 * modernrs config, and 5 mining XP is added, followed by a client level update. Any other held
 * item skips both the drops and the XP.
 */
package com.garnerel.runicages.blocks.runecrafting;

import com.garnerel.runicages.capability.mining.RunicAgesMiningCapability;
import com.garnerel.runicages.registry.ItemInit;
import com.garnerel.runicages.util.RunicAgesConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public class RuneEssenceOreBlock extends Block{

    public RuneEssenceOreBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Drops and XP come before the parent call, and the parent's result is returned unchanged, so
     * the spawned essence is extra to whatever the parent's breaking does.
     */
    @Override
    public boolean onDestroyedByPlayer(BlockState state, Level level, BlockPos pos, Player player, boolean willHarvest, FluidState fluid) {
        ItemStack pickaxestack = player.m_6844_(EquipmentSlot.MAINHAND);

        // The held item is the only gate; no minimum mining level applies, so a level 0 player
        // also gets drops.
        if (pickaxestack.m_41720_() == ItemInit.BRONZE_PICKAXE.get()||
                pickaxestack.m_41720_() == Items.f_42385_)
        {
            player.getCapability(RunicAgesMiningCapability.Provider.MINING_LEVEL).ifPresent(h ->
            {

                // Exactly one of the four blocks runs: below 30 spawns rune essence, 30 or above
                // pure essence, and modernrs gives four entities instead of one.
                if(h.getMiningLevel() < 30 && RunicAgesConfig.modernrs.get())
                {
                    ItemStack orestack = new ItemStack(ItemInit.RUNE_ESSENCE.get());
                    // The first entity takes orestack itself and the others take copies, so no two
                    // entities share one stack instance; all four spawn at the same integer
                    // coordinates of pos.
                    ItemEntity ore1 = new ItemEntity(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), orestack);
                    ItemEntity ore2 = new ItemEntity(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), orestack.copy());
                    ItemEntity ore3 = new ItemEntity(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), orestack.copy());
                    ItemEntity ore4 = new ItemEntity(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), orestack.copy());
                    level.m_7967_(ore1);
                    level.m_7967_(ore2);
                    level.m_7967_(ore3);
                    level.m_7967_(ore4);
                }

                if(h.getMiningLevel() < 30 && !RunicAgesConfig.modernrs.get())
                {
                    ItemStack orestack = new ItemStack(ItemInit.RUNE_ESSENCE.get());
                    ItemEntity ore1 = new ItemEntity(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), orestack);
                    level.m_7967_(ore1);
                }

                //No rune essences here.
                if(h.getMiningLevel() >= 30  && RunicAgesConfig.modernrs.get()) //If Modern RS is enabled
                {
                    ItemStack orestack = new ItemStack(ItemInit.PURE_ESSENCE.get());
                    ItemEntity ore1 = new ItemEntity(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), orestack);
                    ItemEntity ore2 = new ItemEntity(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), orestack.copy());
                    ItemEntity ore3 = new ItemEntity(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), orestack.copy());
                    ItemEntity ore4 = new ItemEntity(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), orestack.copy());
                    level.m_7967_(ore1);
                    level.m_7967_(ore2);
                    level.m_7967_(ore3);
                    level.m_7967_(ore4);
                }

                if(h.getMiningLevel() >= 30  && !RunicAgesConfig.modernrs.get())
                {
                    ItemStack orestack = new ItemStack(ItemInit.PURE_ESSENCE.get());
                    ItemEntity ore1 = new ItemEntity(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), orestack);
                    level.m_7967_(ore1);
                }

                // Added once per break however many items dropped; the client update runs after
                // the XP change.
                h.addMiningXP(player, 5);
                RunicAgesMiningCapability.levelClientUpdate(player);
                 });
        }

        // Reached for every held item, so breaking with any other tool still goes through the
        // parent's normal destruction.
        return super.onDestroyedByPlayer(state, level, pos, player, willHarvest, fluid);
    }

}
