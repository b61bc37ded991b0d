// Stand-in for Minecraft's Fox: skeleton, members to come.
package net.minecraft.world.entity.animal;

public class Fox extends Animal {
    protected Fox(net.minecraft.world.entity.EntityType<? extends Fox> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
