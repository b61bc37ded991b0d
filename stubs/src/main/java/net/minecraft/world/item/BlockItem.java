// Stand-in for Minecraft's BlockItem: skeleton, members to come.
package net.minecraft.world.item;

public class BlockItem extends Item {
    public BlockItem(net.minecraft.world.item.Item.Properties properties) {
        super(properties);
    }
}
