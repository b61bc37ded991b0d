/*
 * Keeps one player's attack skill state: current level, XP total, the XP needed for the next
 * level, and three boost counters. addAttackXP raises the total and passes getters and setters to
 * RunicAgesXPTable.levelUp, which updates level and threshold through addAttackLevel and
 * setNextAttackXP. Methods that take a Player finish with levelClientUpdate, which reads this
 * capability back from the player and sends all six values to that player's client. The nested
 * Provider owns one instance per holder and persists all six values through writeNBT and readNBT.
 */
package com.garnerel.runicages.capability.attack;

import com.garnerel.runicages.network.ClientAttackSkillPacket;
import com.garnerel.runicages.capability.RunicAgesXPTable;
import com.garnerel.runicages.network.SimpleNetworkHandler;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.network.PacketDistributor;

public class RunicAgesAttackCapability
{
    /**
     * Ceiling used by addAttackLevel; a new instance begins at level 1, a threshold of 83 XP and
     * zero boosts.
     */
    private int maxAttackLevel = 99;
    private int currentAttackLevel = 1;
    private int currentAttackXP = 0;
    private int NextLevelAttackXP = 83;
    private int attackboost = 0;
    private int attackboostdraintimer = 0;
    private int invisibleattackboost = 0;

    /**
     * The comparison happens before adding, so number 1 takes level 98 to 99, while any call made
     * at 99 falls to the else branch and leaves 99; either way the client is synced.
     */
    public void addAttackLevel(Player player, int number)
    {
        if(currentAttackLevel < maxAttackLevel) {
            currentAttackLevel += number;
        }
        else
        {
            currentAttackLevel = maxAttackLevel;
        }
        levelClientUpdate(player);
    }

    /**
     * The XP total must be raised first, because levelUp reads it back through getAttackXP; level
     * and threshold changes come back through the addAttackLevel and setNextAttackXP callbacks.
     * The sync runs after levelUp so the client sees the result.
     */
    public void addAttackXP(Player player, int number)
    {
            currentAttackXP += number;
            RunicAgesXPTable.levelUp(player, this::getAttackXP, this::getAttackLevel, this::getNextAttackXP, this::addAttackLevel, this::setNextAttackXP);
            levelClientUpdate(player);
    }

    /**
     * No sync here or in the other plain setters; readNBT relies on this to load without a Player,
     * and live changes through them need an explicit levelClientUpdate.
     */
    public void setAttackLevel(int number)
    {
            currentAttackLevel = number;
    }

    public void setAttackXP(int number)
    {
        currentAttackXP = number;
    }

    public void setNextAttackXP(int number)
    {
        NextLevelAttackXP = number;
    }

    public int getAttackLevel()
    {
        return currentAttackLevel;
    }

    public int getAttackXP()
    {
        return currentAttackXP;
    }

    public int getNextAttackXP(){
        return NextLevelAttackXP;
    }

    /**
     * No lower bound, so subtracting more than the current boost leaves a negative value; the
     * client is synced after.
     */
    public void subAttackBoost(Player player, int number)
    {

        attackboost -= number;
        levelClientUpdate(player);
    }

    public void setAttackBoost(int number)
    {
        attackboost = number;
    }

    public int getAttackBoost()
    {
        return attackboost;
    }

    /**
     * Raises the drain timer without a cap and syncs the client.
     */
    public void incrementattackboostdraintimer(Player player, int number)
    {
        attackboostdraintimer += number;
        levelClientUpdate(player);
    }

    public void setattackboostdraintimer(int number)
    {
        attackboostdraintimer = number;
    }

    public int getAttackBoostTimer()
    {
        return attackboostdraintimer;
    }

    /**
     * Mirrors subAttackBoost for the invisible counter: unbounded subtraction, then a sync.
     */
    public void subInvisibleAttackBoost(Player player, int number)
    {

        invisibleattackboost -= number;
        levelClientUpdate(player);
    }

    public void setInvisibleAttackBoost(int number)
    {
        invisibleattackboost = number;
    }

    public int getInvisibleAttackBoost()
    {
        return invisibleattackboost;
    }

    /**
     * Writes just level, XP and threshold with the keys writeNBT also uses; boost counters are
     * left out.
     */
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        nbt.m_128405_("currentattacklevel", currentAttackLevel);
        nbt.m_128405_("attackxp", currentAttackXP);
        nbt.m_128405_("nextattackxp", NextLevelAttackXP);
        return nbt;
    }

    /**
     * Reads the three keys from serializeNBT; the boost counters keep their current values.
     */
    public void deserializeNBT(CompoundTag nbt) {
        currentAttackLevel = nbt.m_128451_("currentattacklevel");
        NextLevelAttackXP = nbt.m_128451_("nextattackxp");
        currentAttackXP = nbt.m_128451_("attackxp");
    }

    // Sends the player's full attack state to their client; server side only.
    public static void levelClientUpdate(Player entity) {
        if (!entity.m_9236_().m_5776_()) {

            ServerPlayer serverPlayer = (ServerPlayer) entity;

            // Because the state comes from the player's capability, this static method needs no
            // instance; an absent capability means no packet. Constructor arguments are
            // positional: level, XP, threshold, boost, drain timer, invisible boost.
            entity.getCapability(RunicAgesAttackCapability.Provider.ATTACK_LEVEL).ifPresent(attack ->
                    SimpleNetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                            new ClientAttackSkillPacket(
                                    attack.currentAttackLevel, attack.currentAttackXP, attack.NextLevelAttackXP,
                                    attack.attackboost, attack.attackboostdraintimer, attack.invisibleattackboost)));
        }
    }

    /**
     * Provider's save path: six values under fixed keys; capability and side are ignored, and side
     * arrives as null.
     */
    public static Tag writeNBT(Capability<RunicAgesAttackCapability> capability, RunicAgesAttackCapability instance, Direction side) {
        CompoundTag nbt = new CompoundTag();
        nbt.m_128405_("currentattacklevel", instance.getAttackLevel());
        nbt.m_128405_("attackxp", instance.getAttackXP());
        nbt.m_128405_("nextattackxp", instance.getNextAttackXP());
        nbt.m_128405_("attackboost", instance.getAttackBoost() );
        nbt.m_128405_("attackboostdraintimer", instance.getAttackBoostTimer() );
        nbt.m_128405_("invisibleattackboost", instance.getInvisibleAttackBoost() );
        return nbt;
    }

    /**
     * Loads the same six keys writeNBT writes; a Tag that is not a CompoundTag makes the cast
     * throw ClassCastException. The setters used here send no packet.
     */
    public static void readNBT(Capability<RunicAgesAttackCapability> capability, RunicAgesAttackCapability instance, Direction side, Tag nbtTag) {
        instance.setAttackLevel(((CompoundTag) nbtTag).m_128451_("currentattacklevel"));
        instance.setAttackXP(((CompoundTag) nbtTag).m_128451_("attackxp"));
        instance.setNextAttackXP(((CompoundTag) nbtTag).m_128451_("nextattackxp"));
        instance.setAttackBoost(((CompoundTag) nbtTag).m_128451_("attackboost"));
        instance.setattackboostdraintimer(((CompoundTag) nbtTag).m_128451_("attackboostdraintimer"));
        instance.setInvisibleAttackBoost(((CompoundTag) nbtTag).m_128451_("invisibleattackboost"));
    }

    public static class Provider implements ICapabilitySerializable<Tag> {

        /**
         * Obtained from a CapabilityToken whose anonymous subclass records the type; shared by
         * levelClientUpdate and getFrom.
         */
        public static Capability<RunicAgesAttackCapability> ATTACK_LEVEL = CapabilityManager.get(new CapabilityToken<RunicAgesAttackCapability>() {
        });
        @Override
        @Nonnull
        public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
            // Returns handler only for ATTACK_LEVEL and an empty LazyOptional for any other
            // capability.
            return ATTACK_LEVEL.orEmpty(cap, handler);
        }

        /**
         * Fetches the instance from a Player through the capability system, without needing the
         * Provider.
         */
        public static LazyOptional<RunicAgesAttackCapability> getFrom(Player entity){
            return entity.getCapability(ATTACK_LEVEL);
        }

        /**
         * After this, LazyOptionals previously returned by getCapability report absent, cutting
         * off stale references.
         */
        public void invalidate() {
            handler.invalidate();
        }

        /**
         * The single state object this Provider exposes through both getInstance and handler.
         */
        @Nonnull
        private final RunicAgesAttackCapability instance = new RunicAgesAttackCapability();

        public RunicAgesAttackCapability getInstance() {
            return this.instance;
        }

        private final LazyOptional<RunicAgesAttackCapability> handler = LazyOptional.of(this::getInstance);

        @Override
        public Tag serializeNBT() {
            // Uses the static writeNBT so all six values are saved, not only the three from the
            // instance serializeNBT.
            return RunicAgesAttackCapability.writeNBT(ATTACK_LEVEL, this.instance, null);
        }

        @Override
        public void deserializeNBT(Tag nbt) {
            // Loads through readNBT with a null side, matching serializeNBT.
            RunicAgesAttackCapability.readNBT(ATTACK_LEVEL, this.instance, null, nbt);

        }
    }
}
