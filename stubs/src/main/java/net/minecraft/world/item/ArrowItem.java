// Stand-in for Minecraft's ArrowItem: skeleton, members to come.
package net.minecraft.world.item;

public class ArrowItem extends Item {
    public ArrowItem(net.minecraft.world.item.Item.Properties properties) {
        super(properties);
    }
}
