/*
 * Defines a sewing kit item that opens a sewing hoop menu wherever the player stands. On use, only
 * on the non-client side and only for a ServerPlayer, it builds a new SewingHoopBlockEntity. It
 * places this at the player's m_20183_() position with the SEWING_HOOP block's m_49966_() state,
 * calls onLoad, and gives it the player. It then passes the hoop to Forge's
 * NetworkHooks.openScreen as the menu provider. The base item's use result is returned on every
 * path.
 */
package com.garnerel.runicages.items.crafting.tools;

import com.garnerel.runicages.blocks.entities.crafting.SewingHoopBlockEntity;
import com.garnerel.runicages.registry.BlockInit;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

public class SewingKitItem extends Item {
    private static final Component TITLE = Component.m_237113_("Sewing Hoop");
    protected ContainerData containerData;

    public SewingKitItem(Properties properties) {
        super(properties.m_41487_(1));
    }

    @Override
    public void m_7373_(ItemStack stack, Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        tooltip.add(Component.m_237113_(("A kit used for sewing ranged and magic armor.")));
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        // Check that the current side is serverside - menu should only open serverside
        if (!world.m_5776_()) {
            // Guards the cast below. A player that is not a ServerPlayer opens nothing.
            if (player instanceof ServerPlayer) {

                // Open the menu
                SewingHoopBlockEntity hoop = new SewingHoopBlockEntity(player.m_20183_(), BlockInit.SEWING_HOOP.get().m_49966_());
                // onLoad is invoked directly because the hoop is constructed here rather than
                // added and loaded by the level.
                hoop.onLoad();
                hoop.setPlayerEntity(player);
                // The position given as the last argument is written to the open-screen packet, so
                // the client receives the same position the hoop was built at.
                NetworkHooks.openScreen((ServerPlayer) player, hoop, player.m_20183_());
            }
        }
        return super.m_7203_(world, player, hand);
    }
}
