/*
 * Keeps one player's magic skill state: level, XP toward the next level, spell slots, book and GUI
 * flags, and several temporary boost values with a drain timer. XP enters through addMagicXP,
 * which hands accessor callbacks to RunicAgesXPTable so it can read and advance this state.
 * Methods that take a Player then push all eleven synced values to that player in a
 * ClientMagicSkillPacket. The nested Provider attaches one instance to a holder as a Forge
 * capability and saves it through writeNBT and readNBT, which cover the same eleven values.
 */
package com.garnerel.runicages.capability.magic;

import com.garnerel.runicages.network.ClientMagicSkillPacket;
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

public class RunicAgesMagicCapability {
    /**
     * Level ceiling checked by addMagicLevel; nothing here changes, saves or sends it, so it stays
     * 99.
     */
    private int maxMagicLevel = 99;
    private int currentMagicLevel = 1;
    private int currentMagicXP = 0;
    /**
     * Threshold for the next level, read and replaced through getNextMagicXP and setNextMagicXP;
     * the defaults pair it with level 1 and zero XP.
     */
    private int NextLevelMagicXP = 83;
    private int magicbookopen = 0;
    private int mainhandspell = 0;
    private int offhandspell = 0;
    private int guibuttonpressed = 0;
    /**
     * The four boost-related fields below are sent to the client and written by writeNBT, but the
     * instance serializeNBT leaves them out.
     */
    private int magicboost = 0;
    private int magicboostdraintimer = 0;
    private int invisiblemagicboost = 0;
    private int magicequipboost = 0;

    /**
     * Sends a packet after every call, whether or not the level changed.
     */
    public void addMagicLevel(Player player, int lvl)
    {
        // The ceiling is checked before adding, so only a level already at or above 99 is reset to
        // 99; for example, at 99 a call with lvl 3 leaves the level at 99.
        if(currentMagicLevel < maxMagicLevel)
            this.currentMagicLevel +=lvl;
        else currentMagicLevel = maxMagicLevel;
        levelClientUpdate(player);
    }

    /**
     * XP is added first, so the level-up step sees the new total.
     */
    public void addMagicXP(Player player, int xp)
    {
        this.currentMagicXP += xp;
        // The method references let the XP table read XP, level and threshold, and call back
        // addMagicLevel and setNextMagicXP; any addMagicLevel callback sends its own packet before
        // the one below.
        RunicAgesXPTable.levelUp(player, this::getMagicXP, this::getMagicLevel, this::getNextMagicXP, this::addMagicLevel, this::setNextMagicXP);
        levelClientUpdate(player);
    }

    public void setMainhandSpell(int id)
    {
        this.mainhandspell = id;
    }

    public void setOffhandSpell(int id)
    {
        this.offhandspell = id;
    }

    public void setmagicbookopen(int set)
    {
        this.magicbookopen = set;
    }

    /**
     * These plain setters send no packet, so the client only sees the change on a later
     * levelClientUpdate.
     */
    public void setMagicLevel(int lvl){ this.currentMagicLevel = lvl;}

    public void setMagicXP(int xp){ this.currentMagicXP = xp;}

    public void setNextMagicXP(int xp){ this.NextLevelMagicXP = xp;}

    public void setGuiButtonPressed(int guibuttonpressed){this.guibuttonpressed =guibuttonpressed;}

    public int getGuiButtonPressed(){return guibuttonpressed;}

    public int getMagicLevel(){return currentMagicLevel;}

    public int getMagicXP(){return currentMagicXP;}

    public int getNextMagicXP(){return NextLevelMagicXP;}

    public int getMainhandSpell(){return mainhandspell;}

    public int getOffhandSpell(){return offhandspell;}

    public int getIsMagicBookOpen(){return magicbookopen;}

    //This is the magic level that magic spells will act like is actually there, clears over time
    public void subMagicBoost(Player player, int lvl)
    {
        // Nothing keeps this at or above zero: a boost of 2 minus 5 becomes -3, and that value is
        // sent to the client.
        this.magicboost -= lvl;
        levelClientUpdate(player);
    }

    //Sets the "magic equip boost" to whatever the level from the equipped magic robes is
    public void setMagicEquipBoost(int boostlvl)
    {
        this.magicequipboost = boostlvl;
    }

    public int getMagicEquipBoost(){return this.magicequipboost;}

    //This is the magic level that magic spells will act like is actually there, clears over time
    public void setMagicBoost(int lvl)
    {
        this.magicboost = lvl;
    }

    public int getMagicBoost(){return magicboost;}

    public void incrementmagicboostdraintimer(Player player, int timer)
    {
        // Adds rather than sets, so repeated calls accumulate; setmagicboostdraintimer replaces
        // the value without syncing.
        this.magicboostdraintimer += timer;
        levelClientUpdate(player);
    }

    public void setmagicboostdraintimer(int timer)
    {
        this.magicboostdraintimer = timer;
    }

    public int getMagicBoostTimer(){return magicboostdraintimer;}

    //This is the magic level that magic spells will act like is actually there, clears over time
    public void subInvisibleMagicBoost(Player player, int lvl)
    {
        this.invisiblemagicboost -= lvl;
        levelClientUpdate(player);
    }

    //This is the magic level that magic spells will act like is actually there, clears over time
    public void setInvisibleMagicBoost(int lvl)
    {
        this.invisiblemagicboost = lvl;
    }


    public int getInvisibleMagicBoost(){return invisiblemagicboost;}

    /**
     * Writes only seven fields; boosts, equip boost and drain timer are left out, unlike writeNBT,
     * which the Provider uses.
     */
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("currentmagiclevel", currentMagicLevel);
        tag.m_128405_("magicxp", currentMagicXP);
        tag.m_128405_("nextmagicxp", NextLevelMagicXP);
        tag.m_128405_("magicbook", magicbookopen);
        tag.m_128405_("mainhandspell", mainhandspell);
        tag.m_128405_("offhandspell", offhandspell);
        tag.m_128405_("guibuttonpressed", guibuttonpressed);
        return tag;
    }

    /**
     * Reads back the same seven keys that serializeNBT writes; the order of reads does not matter
     * because each key is looked up by name.
     */
    public void deserializeNBT(CompoundTag nbt) {
        currentMagicLevel = nbt.m_128451_("currentmagiclevel");
        NextLevelMagicXP = nbt.m_128451_("nextmagicxp");
        currentMagicXP = nbt.m_128451_("magicxp");
        magicbookopen = nbt.m_128451_("magicbook");
        mainhandspell = nbt.m_128451_("mainhandspell");
        offhandspell = nbt.m_128451_("offhandspell");
        guibuttonpressed = nbt.m_128451_("guibuttonpressed");
    }

    /**
     * Static, so it can be called with any player; it sends whatever capability that player
     * carries, not the object the caller holds.
     */
    public static void levelClientUpdate(Player player) {
        if (!player.m_9236_().m_5776_()) {
            // The cast runs only inside the level check, so it expects a ServerPlayer there; any
            // other Player type would throw ClassCastException.
            ServerPlayer serverPlayer = (ServerPlayer) player;
            // If the player carries no magic capability the lambda never runs and nothing is sent.
            player.getCapability(Provider.MAGIC_LEVEL).ifPresent(cap -> {
                SimpleNetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                        new ClientMagicSkillPacket(cap.currentMagicLevel, cap.currentMagicXP, cap.NextLevelMagicXP, cap.magicbookopen, cap.mainhandspell, cap.offhandspell, cap.guibuttonpressed, cap.magicboost, cap.magicequipboost, cap.magicboostdraintimer, cap.invisiblemagicboost));
            });
        }
    }

    /**
     * Writes all eleven synced fields, each under its own key; readNBT must use the same keys for
     * a value to survive saving and loading.
     */
    public static Tag writeNBT(Capability<RunicAgesMagicCapability> capability, RunicAgesMagicCapability instance, Direction side) {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("currentmagiclevel", instance.getMagicLevel());
        tag.m_128405_("magicxp", instance.getMagicXP());
        tag.m_128405_("nextmagicxp", instance.getNextMagicXP());
        tag.m_128405_("magicbook", instance.getIsMagicBookOpen());
        tag.m_128405_("mainhandspell", instance.getMainhandSpell());
        tag.m_128405_("offhandspell", instance.getOffhandSpell());
        tag.m_128405_("guibuttonpressed", instance.getGuiButtonPressed());
        tag.m_128405_("magicboost", instance.getMagicBoost());
        tag.m_128405_("magicequipboost", instance.getMagicEquipBoost());
        tag.m_128405_("magicboostdraintimer", instance.getMagicBoostTimer());
        tag.m_128405_("invisiblemagicboost", instance.getInvisibleMagicBoost());
        return tag;
    }

    /**
     * The cast assumes writeNBT produced the tag; a Tag that is not a CompoundTag throws
     * ClassCastException before any field is set.
     */
    public static void readNBT(Capability<RunicAgesMagicCapability> capability, RunicAgesMagicCapability instance, Direction side, Tag nbt) {
        instance.setMagicLevel(((CompoundTag)nbt).m_128451_("currentmagiclevel"));
        instance.setMagicXP(((CompoundTag)nbt).m_128451_("magicxp"));
        instance.setNextMagicXP(((CompoundTag)nbt).m_128451_("nextmagicxp"));
        instance.setmagicbookopen(((CompoundTag)nbt).m_128451_("magicbook"));
        instance.setMainhandSpell(((CompoundTag)nbt).m_128451_("mainhandspell"));
        instance.setOffhandSpell(((CompoundTag)nbt).m_128451_("offhandspell"));
        instance.setGuiButtonPressed(((CompoundTag)nbt).m_128451_("guibuttonpressed"));
        instance.setMagicBoost(((CompoundTag)nbt).m_128451_("magicboost"));
        instance.setMagicEquipBoost(((CompoundTag)nbt).m_128451_("magicequipboost"));
        instance.setmagicboostdraintimer(((CompoundTag)nbt).m_128451_("magicboostdraintimer"));
        instance.setInvisibleMagicBoost(((CompoundTag)nbt).m_128451_("invisiblemagicboost"));
    }

    /**
     * Supplies the capability to Forge: one instance per provider, exposed through a LazyOptional
     * and saved through the static NBT helpers.
     */
    public static class Provider implements ICapabilitySerializable<Tag> {
        /**
         * The anonymous CapabilityToken subclass carries the generic type so CapabilityManager can
         * return the matching capability handle.
         */
        public static Capability<RunicAgesMagicCapability> MAGIC_LEVEL = CapabilityManager.get(new CapabilityToken<>() {
        });
        @Nonnull
        private final RunicAgesMagicCapability instance = new RunicAgesMagicCapability();
        private final LazyOptional<RunicAgesMagicCapability> handler;

        @Nonnull
        public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
            // Returns the handler only when the requested capability is MAGIC_LEVEL; any other
            // request gets an empty LazyOptional, and side is ignored.
            return MAGIC_LEVEL.orEmpty(cap, this.handler);
        }

        public static LazyOptional<RunicAgesMagicCapability> getFrom(Player entity) {
            return entity.getCapability(RunicAgesMagicCapability.Provider.MAGIC_LEVEL);
        }

        public Provider() {
            // The handler always resolves to the one instance field, so every lookup through this
            // provider shares the same state.
            this.handler = LazyOptional.of(this::getInstance);
        }

        public void invalidate() {
            // After this, LazyOptionals already handed out report empty, and their listeners are
            // notified.
            this.handler.invalidate();
        }

        public RunicAgesMagicCapability getInstance() {
            return this.instance;
        }

        /**
         * Side is passed as null because the saved data does not depend on direction.
         */
        public Tag serializeNBT() {
            return writeNBT(MAGIC_LEVEL, this.instance, null);
        }

        public void deserializeNBT(Tag nbt) {
            readNBT(MAGIC_LEVEL, this.instance, null, nbt);
        }
    }
}
