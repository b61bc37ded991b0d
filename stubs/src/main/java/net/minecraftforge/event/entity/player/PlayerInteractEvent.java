// Stand-in for Minecraft's PlayerInteractEvent: skeleton, members to come.
package net.minecraftforge.event.entity.player;

public class PlayerInteractEvent extends PlayerEvent {
    public PlayerInteractEvent(net.minecraft.world.entity.player.Player player) {
        super(player);
    }
}
