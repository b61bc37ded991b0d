// Stand-in for Minecraft's MobType: a creature group that some effects and enchantments treat apart.
package net.minecraft.world.entity;

public class MobType {
    public static final MobType UNDEFINED = new MobType();
    public static final MobType f_21642_ = new MobType(); // ARTHROPOD
}
