// Stand-in for Minecraft's EnderMan: skeleton, members to come.
package net.minecraft.world.entity.monster;

public class EnderMan extends Monster {
    protected EnderMan(net.minecraft.world.entity.EntityType<? extends EnderMan> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
