// Stand-in for Minecraft's ItemEntity: skeleton, members to come.
package net.minecraft.world.entity.item;

public class ItemEntity extends net.minecraft.world.entity.Entity {
    protected ItemEntity(net.minecraft.world.entity.EntityType<? extends ItemEntity> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
