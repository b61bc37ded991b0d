// Stand-in for Minecraft's AxeItem: skeleton, members to come.
package net.minecraft.world.item;

public class AxeItem extends DiggerItem {
    public AxeItem(net.minecraft.world.item.Item.Properties properties) {
        super(properties);
    }
}
