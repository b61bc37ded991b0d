// Stand-in for Minecraft's Axolotl: skeleton, members to come.
package net.minecraft.world.entity.animal.axolotl;

public class Axolotl extends net.minecraft.world.entity.animal.Animal {
    protected Axolotl(net.minecraft.world.entity.EntityType<? extends Axolotl> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
