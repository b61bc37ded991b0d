/*
 * Item that, when used, reads the player's RunicAgesExtraDataCapability and, if a home is
 * recorded, calls m_6021_ with the stored coordinates. It then sends a chat message and calls
 * m_41774_(1) on the held stack.
 */
package com.garnerel.runicages.items.magic.tablets;

import com.garnerel.runicages.capability.runicextradata.RunicAgesExtraDataCapability;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class HomeTeleportTabletItem extends Item {

    public HomeTeleportTabletItem(Properties properties) {
        super(properties.m_41487_(64));
    }

    @Override
    public void m_7373_(ItemStack stack, Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        tooltip.add(Component.m_237113_("A tablet containing a magic spell. Teleports players to their set home when broken."));
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        if (!player.m_9236_().m_5776_()) {


            // If the player lacks this capability, ifPresent skips the lambda, so no message is
            // sent and the held stack is left as it is.
            player.getCapability(RunicAgesExtraDataCapability.Provider.RA_EXTRADATA).ifPresent(capability -> {
                RunicAgesExtraDataCapability ed = capability;
                if (ed.getHasHome() == 0) {
                    player.m_5661_(Component.m_237113_("You have not set your Home Teleport location."), false);
                    // This return only leaves the lambda. When getHasHome() is 0, the held stack
                    // is not reduced.
                    return;
                }

                player.m_6021_(ed.getX(), ed.getY(), ed.getZ());
                player.m_5661_(Component.m_237113_("You teleported home."), false);
                // The held stack is reduced only after m_6021_ and the message, so a use without a
                // stored home costs nothing.
                player.m_21120_(hand).m_41774_(1);
            });

        }
        return super.m_7203_(level, player, hand);
    }

}
