/*
 * Declares the mod's twelve entity types in one Forge deferred register under the runicages
 * namespace: five mobs, six spell projectiles and one arrow. Each entry pairs a registry name with
 * a supplier that runs only when the register fires. The supplier runs the EntityType builder on
 * the entity's constructor reference and a MobCategory, passes a pair of float values, and
 * finishes with the namespaced string from id(). The RegistryObject fields give out the built
 * types afterwards, and calling get() on one before registration has happened fails.
 */
package com.garnerel.runicages.registry;

import com.garnerel.runicages.entities.AirStrikeEntity;
import com.garnerel.runicages.entities.ConfuseEntity;
import com.garnerel.runicages.entities.EarthStrikeEntity;
import com.garnerel.runicages.entities.FireStrikeEntity;
import com.garnerel.runicages.entities.WaterStrikeEntity;
import com.garnerel.runicages.entities.WeakenEntity;
import com.garnerel.runicages.entities.mobs.BlackBearEntity;
import com.garnerel.runicages.entities.mobs.DeadlyRedSpiderEntity;
import com.garnerel.runicages.entities.mobs.GrizzlyBearEntity;
import com.garnerel.runicages.entities.mobs.ImpEntity;
import com.garnerel.runicages.entities.mobs.UnicornEntity;
import com.garnerel.runicages.entities.projectiles.arrows.BronzeArrowEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EntityTypeInit {

    /**
     * Every entry below passes the same string to register and to id(), so the registry name and
     * the id string given to the builder agree. A new entry should keep that pairing.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "runicages");

    //Mobs
    public static final RegistryObject<EntityType<ImpEntity>> IMP = ENTITY_TYPES.register("imp",
            () -> EntityType.Builder.<ImpEntity>m_20704_(ImpEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.5F, 0.7F).m_20712_(id("imp")));
    /**
     * The bears and the unicorn share MobCategory.CREATURE with the imp, and only the float pair
     * changes between them, e.g. 1.4F, 1.4F for this bear against 1.2F, 1.2F for the black bear.
     */
    public static final RegistryObject<EntityType<GrizzlyBearEntity>> GRIZZLY_BEAR = ENTITY_TYPES.register("grizzly_bear",
            () -> EntityType.Builder.<GrizzlyBearEntity>m_20704_(GrizzlyBearEntity::new, MobCategory.CREATURE)
                    .m_20699_(1.4F, 1.4F).m_20712_(id("grizzly_bear")));
    public static final RegistryObject<EntityType<BlackBearEntity>> BLACK_BEAR = ENTITY_TYPES.register("black_bear",
            () -> EntityType.Builder.<BlackBearEntity>m_20704_(BlackBearEntity::new, MobCategory.CREATURE)
                    .m_20699_(1.2F, 1.2F).m_20712_(id("black_bear")));
    public static final RegistryObject<EntityType<UnicornEntity>> UNICORN = ENTITY_TYPES.register("unicorn",
            () -> EntityType.Builder.<UnicornEntity>m_20704_(UnicornEntity::new, MobCategory.CREATURE)
                    .m_20699_(1.4F, 1.6F).m_20712_(id("unicorn")));
    /**
     * This is the only MONSTER entry; every other mob here is CREATURE and every projectile is
     * MISC.
     */
    public static final RegistryObject<EntityType<DeadlyRedSpiderEntity>> DEADLY_RED_SPIDER = ENTITY_TYPES.register("deadly_red_spider",
            () -> EntityType.Builder.<DeadlyRedSpiderEntity>m_20704_(DeadlyRedSpiderEntity::new, MobCategory.MONSTER)
                    .m_20699_(1.0F, 0.6F).m_20712_(id("deadly_red_spider")));

    //Spell projectiles
    public static final RegistryObject<EntityType<AirStrikeEntity>> AIR_STRIKE = ENTITY_TYPES.register("air_strike",
            () -> EntityType.Builder.<AirStrikeEntity>m_20704_(AirStrikeEntity::new, MobCategory.MISC)
                    .m_20699_(0.25F, 0.25F).m_20712_(id("air_strike")));
    /**
     * All six spell projectiles use MobCategory.MISC and the same 0.25F, 0.25F pair. Only the
     * constructor reference and the name change from one to the next.
     */
    public static final RegistryObject<EntityType<WaterStrikeEntity>> WATER_STRIKE = ENTITY_TYPES.register("water_strike",
            () -> EntityType.Builder.<WaterStrikeEntity>m_20704_(WaterStrikeEntity::new, MobCategory.MISC)
                    .m_20699_(0.25F, 0.25F).m_20712_(id("water_strike")));
    public static final RegistryObject<EntityType<EarthStrikeEntity>> EARTH_STRIKE = ENTITY_TYPES.register("earth_strike",
            () -> EntityType.Builder.<EarthStrikeEntity>m_20704_(EarthStrikeEntity::new, MobCategory.MISC)
                    .m_20699_(0.25F, 0.25F).m_20712_(id("earth_strike")));
    public static final RegistryObject<EntityType<FireStrikeEntity>> FIRE_STRIKE = ENTITY_TYPES.register("fire_strike",
            () -> EntityType.Builder.<FireStrikeEntity>m_20704_(FireStrikeEntity::new, MobCategory.MISC)
                    .m_20699_(0.25F, 0.25F).m_20712_(id("fire_strike")));
    /**
     * EffectInit also uses the name "confuse", which causes no clash: that one lives in the mob
     * effect registry and this one in the entity type registry.
     */
    public static final RegistryObject<EntityType<ConfuseEntity>> CONFUSE = ENTITY_TYPES.register("confuse",
            () -> EntityType.Builder.<ConfuseEntity>m_20704_(ConfuseEntity::new, MobCategory.MISC)
                    .m_20699_(0.25F, 0.25F).m_20712_(id("confuse")));
    public static final RegistryObject<EntityType<WeakenEntity>> WEAKEN = ENTITY_TYPES.register("weaken",
            () -> EntityType.Builder.<WeakenEntity>m_20704_(WeakenEntity::new, MobCategory.MISC)
                    .m_20699_(0.25F, 0.25F).m_20712_(id("weaken")));

    //Arrows
    public static final RegistryObject<EntityType<BronzeArrowEntity>> BRONZE_ARROW = ENTITY_TYPES.register("bronze_arrow",
            () -> EntityType.Builder.<BronzeArrowEntity>m_20704_(BronzeArrowEntity::new, MobCategory.MISC)
                    .m_20699_(0.5F, 0.5F).m_20712_(id("bronze_arrow")));

    /**
     * Builds "runicages:" plus the name, so id("imp") gives "runicages:imp". ResourceLocation
     * throws on characters it does not allow, such as upper-case letters, and that error would
     * surface when the register fires.
     */
    private static String id(String name) {
        return new ResourceLocation("runicages", name).toString();
    }
}
