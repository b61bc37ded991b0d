// Stand-in for Minecraft's ForgeSpawnEggItem: skeleton, members to come.
package net.minecraftforge.common;

public class ForgeSpawnEggItem extends net.minecraft.world.item.Item {
    public ForgeSpawnEggItem(net.minecraft.world.item.Item.Properties properties) {
        super(properties);
    }
}
