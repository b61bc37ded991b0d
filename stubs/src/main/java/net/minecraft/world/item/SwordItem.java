// Stand-in for Minecraft's SwordItem: skeleton, members to come.
package net.minecraft.world.item;

public class SwordItem extends TieredItem {
    public SwordItem(net.minecraft.world.item.Item.Properties properties) {
        super(properties);
    }
}
