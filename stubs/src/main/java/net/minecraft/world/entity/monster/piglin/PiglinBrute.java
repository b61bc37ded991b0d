// Stand-in for Minecraft's PiglinBrute: skeleton, members to come.
package net.minecraft.world.entity.monster.piglin;

public class PiglinBrute extends net.minecraft.world.entity.monster.Monster {
    protected PiglinBrute(net.minecraft.world.entity.EntityType<? extends PiglinBrute> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
