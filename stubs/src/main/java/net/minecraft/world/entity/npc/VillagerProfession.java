// Stand-in for Minecraft's VillagerProfession: a villager's job.
package net.minecraft.world.entity.npc;

/**
 * Only a name here; Minecraft's also carries job sites.
 */
public class VillagerProfession {
    public static final VillagerProfession NONE = new VillagerProfession("none");
    public static final VillagerProfession f_35590_ = new VillagerProfession("farmer"); // FARMER

    private final String name;

    public VillagerProfession(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
