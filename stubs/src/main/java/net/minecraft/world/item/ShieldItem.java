// Stand-in for Minecraft's ShieldItem: skeleton, members to come.
package net.minecraft.world.item;

public class ShieldItem extends Item {
    public ShieldItem(net.minecraft.world.item.Item.Properties properties) {
        super(properties);
    }
}
