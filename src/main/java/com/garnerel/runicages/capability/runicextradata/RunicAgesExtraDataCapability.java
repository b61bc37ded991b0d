/*
 * Holds one player's extra state: a home flag with rounded home coordinates, toolbelt ownership
 * flags, three charge counters, a running XP total and five per-skill XP switches. The nested
 * Provider attaches one instance to an entity through Forge's capability system and saves it
 * through writeNBT/readNBT. serializeNBT/deserializeNBT give a second round trip under the same
 * sixteen keys that bypasses the setters. levelClientUpdate reads every getter and sends the
 * values in one ClientExtraDataPacket to that player's client; setreceiverangedxp is the only
 * mutator that triggers that send itself.
 */
package com.garnerel.runicages.capability.runicextradata;

import com.garnerel.runicages.network.ClientExtraDataPacket;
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

public class RunicAgesExtraDataCapability {
    private int homeset = 0;
    private float posx = 0;
    private float posy = 0;
    private float posz = 0;
    private int hastoolbeltchisel = 0;
    /**
     * A freshly attached instance keeps these starting values until saved data is read: 36 clay
     * bracelet charges, 80 recoil ring charges and 10 bounty charges.
     */
    private int claybraceletcharges = 36;
    private int recoilringcharges = 80;
    private int totalxp = 0;
    /**
     * Each receive*xp switch starts at 1; the set* methods below move them through different
     * cycles, while the same-named methods without "set" assign directly.
     */
    private int receiveattackxp = 1;
    private int receivestrengthxp = 1;
    private int receivedefensexp = 1;
    private int receiverangedxp = 1;
    private int receivemagicxp = 1;
    private int hastoolbeltpestleandmortar = 0;
    private int hastoolbeltneedle = 0;
    private int bountycharges = 10;

    public void sethashome(int amount) {
        homeset = amount ;
    }

    public int getHasHome() {
        return homeset;
    }

    /**
     * The argument is not read: each call flips 1 to 0 and any other value, including 0 or 2, to
     * 1.
     */
    public void setreceiveattackxp(int amount){
        if(receiveattackxp == 1) {
            receiveattackxp = 0;
        } else {
            receiveattackxp = 1;
        }
    }

    public int getreceiveattackxp(){ return receiveattackxp;}

    /**
     * Plain assignment with no range check; readNBT uses it so a saved switch is restored without
     * being flipped.
     */
    public void receiveattackxp(int amount) { receiveattackxp = amount ;}

    public void setreceivestrengthxp(int amount){
        if(receivestrengthxp == 1) {
            receivestrengthxp = 0;
        } else {
            receivestrengthxp = 1;
        }
    }

    public int getreceivestrengthxp(){ return receivestrengthxp;}

    public void receivestrengthxp(int amount) { receivestrengthxp = amount ;}

    /**
     * Adds amount until the value exceeds 1, then resets it to 0; with amount 1 the default runs
     * 1, 2, 0, 1, 2, and with amount 3 a 0 goes straight to 3 and back to 0 on the next call.
     */
    public void setreceivedefensexp(int amount){
        if(receivedefensexp > 1 || receivedefensexp >= 2)
        {
            receivedefensexp = 0;
        } else {
            receivedefensexp += amount;
        }
    }

    public void receivedefensexp(int amount) { receivedefensexp = amount; }

    public int getreceivedefensexp(){ return receivedefensexp;}

    /**
     * The reset and the add happen in the same call: a value of 2 or more is zeroed first and
     * amount is then added, so with amount 1 the value alternates 1, 2, 1. The player is synced
     * right after, so the client sees the change without a separate call.
     */
    public void setreceiverangedxp(Player player, int amount){
        if(receiverangedxp >= 2)
        {
            receiverangedxp = 0;
        }
        receiverangedxp += amount;
        levelClientUpdate(player);
    }

    public void receiverangedxp(int amount) { receiverangedxp = amount ;}

    public int getreceiverangedxp(){ return receiverangedxp;}

    public void setreceivemagicxp(int amount){
        if(receivemagicxp == 1) {
            receivemagicxp = 0;
        } else {
            receivemagicxp = 1;
        }
    }

    public void receivemagicxp(int amount) { receivemagicxp = amount ;}

    public int getreceivemagicxp(){ return receivemagicxp;}

    /**
     * Sets the count outright; readNBT restores the saved count through this method.
     */
    public void resetclaybraceletcharges(int amount){
        claybraceletcharges = amount;
    }

    /**
     * Subtracts only while the count is above zero, so one call can overshoot: 3 minus 5 leaves
     * -2, and the next call clamps that to 0 without subtracting.
     */
    public void decreaseclaybraceletcharges(int amount){
        if(claybraceletcharges <= 0) {
            claybraceletcharges = 0;
        } else {
            claybraceletcharges -= amount;
        }
    }

    public int getClayBraceletCharges() {
        return claybraceletcharges;
    }

    public void setrecoilringcharges(int amount){
        recoilringcharges = amount;
    }

    /**
     * Same clamp rule: the subtraction is skipped only when the count is already 0 or less.
     */
    public void decreaserecoilringcharges(int amount){
        if(recoilringcharges <= 0) {
            recoilringcharges = 0;
        } else {
            recoilringcharges -= amount;
        }
    }

    public int getRecoilRingCharges() {
        return recoilringcharges;
    }

    public void setbountycharges(int amount){
        bountycharges = amount;
    }

    /**
     * From the default 10, ten calls with amount 1 reach 0, and further calls keep it at 0.
     */
    public void decreasebountycharges(int amount){
        if(bountycharges <= 0) {
            bountycharges = 0;
        } else {
            bountycharges -= amount;
        }
    }

    public int getBountyCharges() {
        return bountycharges;
    }

    public int getTotalXP() {
        return totalxp;
    }

    /**
     * Math.round turns the float into the nearest int, with ties rounded up, before it is stored
     * back as a float, so 12.6 becomes 13.0 and -0.5 becomes 0.0.
     */
    public void setx(float amount) {
        posx = Math.round(amount);
    }

    public float getX() { return posx;}

    public void sety(float amount) {
        posy = Math.round(amount);
    }

    public float getY() { return posy;}

    public void setz(float amount) {
        posz = Math.round(amount);
    }

    public float getZ() { return posz;}

    /**
     * Adds without a cap; settotalxp replaces the total instead.
     */
    public void addxptotalxp(int amount)
    {
        totalxp += amount;
    }

    public void settotalxp(int amount) { totalxp = amount;}

    public void sethastoolbeltchisel(int amount)
    {
        hastoolbeltchisel = amount;
    }

    public int getHasToolbeltChisel(){
        return hastoolbeltchisel;
    }

    public void sethastoolbeltpestleandmortar(int amount)
    {
        hastoolbeltpestleandmortar = amount;
    }

    public int getHasToolbeltPestleAndMortar(){
        return hastoolbeltpestleandmortar;
    }

    public void sethastoolbeltneedle(int amount)
    {
        hastoolbeltneedle = amount;
    }

    public int getHasToolbeltNeedle(){
        return hastoolbeltneedle;
    }

    /**
     * Writes all sixteen fields under their field names; deserializeNBT, writeNBT and readNBT use
     * the same keys, so renaming a key here means renaming it in all four.
     */
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("homeset", homeset);
        tag.m_128350_("posx", posx);
        tag.m_128350_("posy", posy);
        tag.m_128350_("posz", posz);
        tag.m_128405_("claybraceletcharges", claybraceletcharges);
        tag.m_128405_("recoilringcharges", recoilringcharges);
        tag.m_128405_("hastoolbeltchisel", hastoolbeltchisel);
        tag.m_128405_("totalxp", totalxp);
        tag.m_128405_("receiveattackxp", receiveattackxp);
        tag.m_128405_("receivestrengthxp", receivestrengthxp);
        tag.m_128405_("receivedefensexp", receivedefensexp);
        tag.m_128405_("receiverangedxp", receiverangedxp);
        tag.m_128405_("receivemagicxp", receivemagicxp);
        tag.m_128405_("hastoolbeltpestleandmortar", hastoolbeltpestleandmortar);
        tag.m_128405_("bountycharges", bountycharges);
        tag.m_128405_("hastoolbeltneedle", hastoolbeltneedle);
        return tag;
    }

    /**
     * Assigns straight to the fields without the setters, so coordinates are taken as stored
     * rather than re-rounded; the clone handler uses this pair to copy data between player
     * entities.
     */
    public void deserializeNBT(CompoundTag tag) {
        homeset = tag.m_128451_("homeset");
        posx = tag.m_128457_("posx");
        posy = tag.m_128457_("posy");
        posz = tag.m_128457_("posz");
        claybraceletcharges = tag.m_128451_("claybraceletcharges");
        recoilringcharges = tag.m_128451_("recoilringcharges");
        hastoolbeltchisel = tag.m_128451_("hastoolbeltchisel");
        totalxp = tag.m_128451_("totalxp");
        receiveattackxp = tag.m_128451_("receiveattackxp");
        receivestrengthxp = tag.m_128451_("receivestrengthxp");
        receivedefensexp = tag.m_128451_("receivedefensexp");
        receiverangedxp = tag.m_128451_("receiverangedxp");
        receivemagicxp = tag.m_128451_("receivemagicxp");
        hastoolbeltpestleandmortar = tag.m_128451_("hastoolbeltpestleandmortar");
        hastoolbeltneedle = tag.m_128451_("hastoolbeltneedle");
        bountycharges = tag.m_128451_("bountycharges");
    }

    // Sends the current extra data to the player's client (server side only)
    public static void levelClientUpdate(Player player)
    {
        // This guard decides whether anything is sent; once it passes, the player is cast to
        // ServerPlayer so PacketDistributor.PLAYER can target that one connection.
        if (!player.m_9236_().m_5776_())
        {
            ServerPlayer entity = (ServerPlayer) player;

            // ifPresent makes this a no-op for a player without the capability; the sixteen
            // getters are passed by position, so their order must match ClientExtraDataPacket's
            // constructor parameters.
            player.getCapability(Provider.RA_EXTRADATA).ifPresent(ed ->

                    SimpleNetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> entity),
                            new ClientExtraDataPacket(ed.getHasHome(), ed.getX(),ed.getY(),ed.getZ(),ed.getHasToolbeltChisel(),ed.getClayBraceletCharges(),ed.getRecoilRingCharges(),ed.getTotalXP(),ed.getreceiveattackxp(),ed.getreceivestrengthxp(),ed.getreceivedefensexp(),ed.getreceiverangedxp(),ed.getreceivemagicxp(), ed.getHasToolbeltPestleAndMortar(),ed.getBountyCharges(),ed.getHasToolbeltNeedle())));
        }
    }

    /**
     * Provider's save path: same keys as serializeNBT, reading most fields directly but the three
     * charge counts through their getters; the capability and side arguments are not used.
     */
    public static Tag writeNBT(Capability<RunicAgesExtraDataCapability> capability, RunicAgesExtraDataCapability instance, Direction side)
    {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("homeset", instance.homeset);
        tag.m_128350_("posx", instance.posx);
        tag.m_128350_("posy", instance.posy);
        tag.m_128350_("posz", instance.posz);
        tag.m_128405_("claybraceletcharges", instance.getClayBraceletCharges());
        tag.m_128405_("recoilringcharges", instance.getRecoilRingCharges());
        tag.m_128405_("hastoolbeltchisel", instance.hastoolbeltchisel);
        tag.m_128405_("totalxp", instance.totalxp);
        tag.m_128405_("receiveattackxp", instance.receiveattackxp);
        tag.m_128405_("receivestrengthxp", instance.receivestrengthxp);
        tag.m_128405_("receivedefensexp", instance.receivedefensexp);
        tag.m_128405_("receiverangedxp", instance.receiverangedxp);
        tag.m_128405_("receivemagicxp", instance.receivemagicxp);
        tag.m_128405_("hastoolbeltpestleandmortar", instance.hastoolbeltpestleandmortar);
        tag.m_128405_("hastoolbeltneedle", instance.hastoolbeltneedle);
        tag.m_128405_("bountycharges", instance.getBountyCharges());
        return tag;
    }

    /**
     * Provider's load path: the cast assumes nbt is the CompoundTag written by writeNBT, and every
     * value goes through a setter, so setx/sety/setz round positions again.
     */
    public static void readNBT(Capability<RunicAgesExtraDataCapability> capability, RunicAgesExtraDataCapability instance, Direction side, Tag nbt)
    {
        instance.sethashome(((CompoundTag) nbt).m_128451_("homeset"));
        instance.setx(((CompoundTag) nbt).m_128457_("posx"));
        instance.sety(((CompoundTag) nbt).m_128457_( "posy"));
        instance.setz(((CompoundTag) nbt).m_128457_("posz"));
        instance.resetclaybraceletcharges(((CompoundTag) nbt).m_128451_("claybraceletcharges"));
        instance.setrecoilringcharges(((CompoundTag) nbt).m_128451_("recoilringcharges"));
        instance.sethastoolbeltchisel(((CompoundTag) nbt).m_128451_("hastoolbeltchisel"));
        instance.settotalxp(((CompoundTag) nbt).m_128451_("totalxp"));
        instance.receiveattackxp(((CompoundTag) nbt).m_128451_("receiveattackxp"));
        instance.receivestrengthxp(((CompoundTag) nbt).m_128451_("receivestrengthxp"));
        instance.receivedefensexp(((CompoundTag) nbt).m_128451_("receivedefensexp"));
        instance.receiverangedxp(((CompoundTag) nbt).m_128451_("receiverangedxp"));
        instance.receivemagicxp(((CompoundTag) nbt).m_128451_("receivemagicxp"));
        instance.sethastoolbeltpestleandmortar(((CompoundTag) nbt).m_128451_("hastoolbeltpestleandmortar"));
        instance.sethastoolbeltneedle(((CompoundTag) nbt).m_128451_("hastoolbeltneedle"));
        instance.setbountycharges(((CompoundTag) nbt).m_128451_("bountycharges"));
    }

    /**
     * Owns one instance per attached entity and exposes it only when asked for RA_EXTRADATA.
     */
    public static class Provider implements ICapabilitySerializable<Tag>
    {
        /**
         * Forge resolves this handle from the token's generic type; lookups elsewhere pass it to
         * getCapability to find this data.
         */
        public static Capability<RunicAgesExtraDataCapability> RA_EXTRADATA = CapabilityManager.get(new CapabilityToken<RunicAgesExtraDataCapability>()
        {
        });

        @Nonnull
        private final RunicAgesExtraDataCapability instance = new RunicAgesExtraDataCapability();
        /**
         * Wraps the single instance; invalidate() empties it, so later lookups through this
         * provider get an empty optional.
         */
        private final LazyOptional<RunicAgesExtraDataCapability> handler = LazyOptional.of(this::getInstance);

        @Nonnull
        @Override
        public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side)
        {
            // orEmpty returns the handler only for a matching capability and an empty optional for
            // any other.
            return RA_EXTRADATA.orEmpty(cap, handler);
        }

        public static LazyOptional<RunicAgesExtraDataCapability> getFrom(Player player)
        {
            return player.getCapability(RA_EXTRADATA);
        }

        public void invalidate()
        {
            handler.invalidate();
        }

        public RunicAgesExtraDataCapability getInstance()
        {
            return instance;
        }

        @Override
        public Tag serializeNBT()
        {
            // A null side is passed because the stored data does not depend on direction.
            return RunicAgesExtraDataCapability.writeNBT(RA_EXTRADATA, instance, null);
        }
        @Override
        public void deserializeNBT(Tag nbt)
        {
            RunicAgesExtraDataCapability.readNBT(RA_EXTRADATA, instance, null, nbt);
        }
    }
}
