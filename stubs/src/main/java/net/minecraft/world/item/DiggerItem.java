// Stand-in for Minecraft's DiggerItem: skeleton, members to come.
package net.minecraft.world.item;

public class DiggerItem extends TieredItem {
    public DiggerItem(net.minecraft.world.item.Item.Properties properties) {
        super(properties);
    }
}
