// Stand-in for Minecraft's EntityType: makes entities of one kind, with their size; the vanilla kinds are registered here.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.ambient.Bat;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Fox;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.animal.Salmon;
import net.minecraft.world.entity.animal.Squid;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.allay.Allay;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.animal.goat.Goat;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.MagmaCube;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Strider;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    public static final EntityType<ItemEntity> ITEM = register("item", Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F), null);
    public static final EntityType<Player> f_20532_ = register("player", Builder.<Player>m_20704_(null, MobCategory.MISC).m_20699_(0.6F, 1.8F), // PLAYER
            Player.createAttributes());
    public static final EntityType<Skeleton> f_20524_ = monster("skeleton", Skeleton::new, 0.6F, 1.99F, 20, 2); // SKELETON
    public static final EntityType<Zombie> ZOMBIE = monster("zombie", Zombie::new, 0.6F, 1.95F, 20, 3);
    public static final EntityType<Husk> HUSK = monster("husk", Husk::new, 0.6F, 1.95F, 20, 3);
    public static final EntityType<Drowned> DROWNED = monster("drowned", Drowned::new, 0.6F, 1.95F, 20, 3);
    public static final EntityType<Spider> SPIDER = monster("spider", Spider::new, 1.4F, 0.9F, 16, 2);
    public static final EntityType<WitherSkeleton> WITHER_SKELETON = monster("wither_skeleton", WitherSkeleton::new, 0.7F, 2.4F, 20, 2);
    public static final EntityType<Witch> WITCH = monster("witch", Witch::new, 0.6F, 1.95F, 26, 2);
    public static final EntityType<EnderMan> ENDERMAN = monster("enderman", EnderMan::new, 0.6F, 2.9F, 40, 7);
    public static final EntityType<Evoker> EVOKER = monster("evoker", Evoker::new, 0.6F, 1.95F, 24, 2);
    public static final EntityType<Pillager> PILLAGER = monster("pillager", Pillager::new, 0.6F, 1.95F, 24, 5);
    public static final EntityType<Vindicator> VINDICATOR = monster("vindicator", Vindicator::new, 0.6F, 1.95F, 24, 5);
    public static final EntityType<Vex> VEX = monster("vex", Vex::new, 0.4F, 0.8F, 14, 4);
    public static final EntityType<Blaze> BLAZE = monster("blaze", Blaze::new, 0.6F, 1.8F, 20, 6);
    public static final EntityType<MagmaCube> MAGMA_CUBE = register("magma_cube", Builder.m_20704_(MagmaCube::new, MobCategory.MONSTER).m_20699_(1.04F, 1.04F),
            Mob.m_21552_().m_22268_(Attributes.f_22276_, 4).m_22268_(Attributes.f_22281_, 3).m_22265_());
    public static final EntityType<Piglin> PIGLIN = monster("piglin", Piglin::new, 0.6F, 1.95F, 16, 5);
    public static final EntityType<PiglinBrute> PIGLIN_BRUTE = monster("piglin_brute", PiglinBrute::new, 0.6F, 1.95F, 50, 7);
    public static final EntityType<Villager> VILLAGER = mob("villager", Villager::new, MobCategory.MISC, 0.6F, 1.95F, 20);
    public static final EntityType<Allay> ALLAY = mob("allay", Allay::new, MobCategory.CREATURE, 0.35F, 0.6F, 20);
    public static final EntityType<Bat> BAT = mob("bat", Bat::new, MobCategory.AMBIENT, 0.5F, 0.9F, 6);
    public static final EntityType<Squid> SQUID = mob("squid", Squid::new, MobCategory.WATER_CREATURE, 0.8F, 0.8F, 10);
    public static final EntityType<GlowSquid> GLOW_SQUID = mob("glow_squid", GlowSquid::new, MobCategory.UNDERGROUND_WATER_CREATURE, 0.8F, 0.8F, 10);
    public static final EntityType<Salmon> SALMON = mob("salmon", Salmon::new, MobCategory.WATER_AMBIENT, 0.7F, 0.4F, 3);
    public static final EntityType<Axolotl> AXOLOTL = mob("axolotl", Axolotl::new, MobCategory.AXOLOTLS, 0.75F, 0.42F, 14);
    public static final EntityType<Frog> FROG = mob("frog", Frog::new, MobCategory.CREATURE, 0.5F, 0.5F, 10);
    public static final EntityType<Goat> GOAT = mob("goat", Goat::new, MobCategory.CREATURE, 0.9F, 1.3F, 10);
    public static final EntityType<Camel> CAMEL = mob("camel", Camel::new, MobCategory.CREATURE, 1.7F, 2.375F, 32);
    public static final EntityType<Strider> STRIDER = mob("strider", Strider::new, MobCategory.CREATURE, 0.9F, 1.7F, 20);
    public static final EntityType<Wolf> WOLF = mob("wolf", Wolf::new, MobCategory.CREATURE, 0.6F, 0.85F, 8);
    public static final EntityType<Fox> FOX = mob("fox", Fox::new, MobCategory.CREATURE, 0.6F, 0.7F, 10);
    public static final EntityType<Rabbit> RABBIT = mob("rabbit", Rabbit::new, MobCategory.CREATURE, 0.4F, 0.5F, 3);
    public static final EntityType<Chicken> CHICKEN = mob("chicken", Chicken::new, MobCategory.CREATURE, 0.4F, 0.7F, 4);

    /**
     * Only the factory and the size are kept, whereas the game's types also carry a category, fire
     * immunity, tracking range and update interval.
     */
    private final EntityFactory<T> factory;
    private final EntityDimensions dimensions;

    public EntityType(EntityFactory<T> factory, EntityDimensions dimensions) {
        this.factory = factory;
        this.dimensions = dimensions;
    }

    private static <T extends Entity> EntityType<T> register(String id, Builder<T> builder, AttributeSupplier attributes) {
        EntityType<T> type = builder.m_20712_(id);
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("minecraft", id), type);
        if (attributes != null) {
            @SuppressWarnings("unchecked")
            EntityType<? extends LivingEntity> living = (EntityType<? extends LivingEntity>) type;
            // Default attributes are stored at registration here, whereas in the game vanilla
            // defaults come from DefaultAttributes' own table and modded ones from Forge's
            // attribute creation event.
            DefaultAttributes.put(living, attributes);
        }
        return type;
    }

    private static <T extends Mob> EntityType<T> mob(String id, EntityFactory<T> factory, MobCategory category, float width, float height, double health) {
        return register(id, Builder.m_20704_(factory, category).m_20699_(width, height), Mob.m_21552_().m_22268_(Attributes.f_22276_, health).m_22265_());
    }

    private static <T extends Monster> EntityType<T> monster(String id, EntityFactory<T> factory, float width, float height, double health, double attack) {
        return register(id, Builder.m_20704_(factory, MobCategory.MONSTER).m_20699_(width, height),
                Monster.m_33035_().m_22268_(Attributes.f_22276_, health).m_22268_(Attributes.f_22281_, attack).m_22265_());
    }

    /** A new entity of this kind in the level (not yet added to it), or null when this kind cannot be made so. */
    public T m_20615_(Level level) { // create
        // The game's create also returns null when the type's feature flags are not enabled in the
        // level, but this stub makes no such check and uses only the factory.
        return factory == null ? null : factory.m_20721_(this, level);
    }

    public EntityDimensions getDimensions() {
        return dimensions;
    }

    public float getWidth() {
        return dimensions.width;
    }

    public boolean m_204039_(TagKey<EntityType<?>> tag) { // is
        return ForgeRegistries.ENTITY_TYPES.tags().getTag(tag).contains(this);
    }

    @Override
    public String toString() {
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(this);
        return key != null ? key.toString() : super.toString();
    }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level); // create
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private EntityDimensions dimensions = EntityDimensions.scalable(0.6F, 1.8F);

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { // of
            // The category argument is dropped, whereas the game's builder passes it on to the
            // built type, which spawning and mob caps read.
            return new Builder<>(factory);
        }

        public Builder<T> m_20699_(float width, float height) { // sized
            this.dimensions = EntityDimensions.scalable(width, height);
            return this;
        }

        /** The entity type; the id is only the game's data-fixer name, registration is separate. */
        public EntityType<T> m_20712_(String id) { // build
            return new EntityType<>(factory, dimensions);
        }
    }
}
