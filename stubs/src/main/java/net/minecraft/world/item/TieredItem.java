// Stand-in for Minecraft's TieredItem: skeleton, members to come.
package net.minecraft.world.item;

public class TieredItem extends Item {
    public TieredItem(net.minecraft.world.item.Item.Properties properties) {
        super(properties);
    }
}
