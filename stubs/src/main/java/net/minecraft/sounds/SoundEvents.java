// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod names, registered under their vanilla ids.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundEvents {
    public static final SoundEvent f_11675_ = register("item.armor.equip_generic"); // ARMOR_EQUIP_GENERIC
    public static final SoundEvent f_11677_ = register("item.armor.equip_iron"); // ARMOR_EQUIP_IRON
    public static final SoundEvent f_11852_ = register("entity.enderman.teleport"); // ENDERMAN_TELEPORT
    public static final SoundEvent f_11971_ = register("entity.horse.ambient"); // HORSE_AMBIENT
    public static final SoundEvent f_11975_ = register("entity.horse.death"); // HORSE_DEATH
    public static final SoundEvent f_11978_ = register("entity.horse.hurt"); // HORSE_HURT
    public static final SoundEvent f_12035_ = register("entity.llama.step"); // LLAMA_STEP (the unicorn's step)
    public static final SoundEvent f_12280_ = register("entity.polar_bear.ambient"); // POLAR_BEAR_AMBIENT
    public static final SoundEvent f_12281_ = register("entity.polar_bear.ambient_baby"); // POLAR_BEAR_AMBIENT_BABY
    public static final SoundEvent f_12282_ = register("entity.polar_bear.death"); // POLAR_BEAR_DEATH
    public static final SoundEvent f_12283_ = register("entity.polar_bear.hurt"); // POLAR_BEAR_HURT
    public static final SoundEvent f_12284_ = register("entity.polar_bear.step"); // POLAR_BEAR_STEP
    public static final SoundEvent f_12285_ = register("entity.polar_bear.warning"); // POLAR_BEAR_WARNING
    public static final SoundEvent f_12432_ = register("entity.spider.ambient"); // SPIDER_AMBIENT
    public static final SoundEvent f_12433_ = register("entity.spider.death"); // SPIDER_DEATH
    public static final SoundEvent f_12434_ = register("entity.spider.hurt"); // SPIDER_HURT
    public static final SoundEvent f_12435_ = register("entity.spider.step"); // SPIDER_STEP

    private static SoundEvent register(String name) {
        ResourceLocation id = new ResourceLocation(name);
        SoundEvent sound = SoundEvent.createVariableRangeEvent(id);
        ForgeRegistries.SOUND_EVENTS.register(id, sound);
        return sound;
    }
}
