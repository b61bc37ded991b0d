// Stand-in for Minecraft's AgeableMob: a mob that is born a baby and grows up.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class AgeableMob extends PathfinderMob {
    /** Babies start at this age and grow up at 0. */
    public static final int BABY_START_AGE = -24000;
    private int age;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
        super(type, level);
    }

    /** The young of this mob and the other parent, or null when they have none. */
    public abstract AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent); // getBreedOffspring

    public void setAge(int age) {
        // Minecraft also syncs the baby flag to clients and reacts when the age crosses 0; this
        // stub only stores the number.
        this.age = age;
    }

    @Override
    public boolean m_6162_() { // isBaby
        return age < 0;
    }

    /** Each mob of a spawn group may be a baby, at the group's chance, except the first. */
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason,
            SpawnGroupData spawnData, CompoundTag dataTag) { // finalizeSpawn
        if (spawnData == null) {
            spawnData = new AgeableMobGroupData(true);
        }
        AgeableMobGroupData group = (AgeableMobGroupData) spawnData;
        if (group.isShouldSpawnBaby() && group.getGroupSize() > 0 && f_19796_.m_188501_() <= group.getBabySpawnChance()) {
            setAge(BABY_START_AGE);
        }
        group.increaseGroupSizeByOne();
        return super.m_6518_(level, difficulty, reason, spawnData, dataTag);
    }

    @Override
    protected void aiStep() {
        super.aiStep();
        if (!m_9236_().m_5776_() && age != 0) {
            age += age < 0 ? 1 : -1;
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) { // addAdditionalSaveData
        super.m_7380_(tag);
        tag.m_128405_("Age", age);
    }

    @Override
    public void m_7378_(CompoundTag tag) { // readAdditionalSaveData
        super.m_7378_(tag);
        setAge(tag.m_128451_("Age"));
    }

    public static class AgeableMobGroupData implements SpawnGroupData {
        private int groupSize;
        private final boolean shouldSpawnBaby;
        private final float babySpawnChance;

        private AgeableMobGroupData(boolean shouldSpawnBaby, float babySpawnChance) {
            this.shouldSpawnBaby = shouldSpawnBaby;
            this.babySpawnChance = babySpawnChance;
        }

        public AgeableMobGroupData(boolean shouldSpawnBaby) {
            this(shouldSpawnBaby, 0.05F);
        }

        public AgeableMobGroupData(float babySpawnChance) {
            this(true, babySpawnChance);
        }

        public int getGroupSize() {
            return groupSize;
        }

        public void increaseGroupSizeByOne() {
            groupSize++;
        }

        public boolean isShouldSpawnBaby() {
            return shouldSpawnBaby;
        }

        public float getBabySpawnChance() {
            return babySpawnChance;
        }
    }
}
