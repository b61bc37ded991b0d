// Stand-in for Minecraft's PickaxeItem: skeleton, members to come.
package net.minecraft.world.item;

public class PickaxeItem extends DiggerItem {
    public PickaxeItem(net.minecraft.world.item.Item.Properties properties) {
        super(properties);
    }
}
