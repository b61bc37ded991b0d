// Stand-in for Minecraft's ArmorItem: skeleton, members to come.
package net.minecraft.world.item;

public class ArmorItem extends Item {
    public ArmorItem(net.minecraft.world.item.Item.Properties properties) {
        super(properties);
    }
}
