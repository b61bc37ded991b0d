/*
 * Carries sixteen extra-data values to the client, where apply feeds them by index into the client
 * player's extra-data capability. Three of them are floats stored as their raw bit patterns,
 * because the base packet moves only ints.
 */
package com.garnerel.runicages.network;

import com.garnerel.runicages.capability.runicextradata.RunicAgesExtraDataCapability;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;

public class ClientExtraDataPacket extends ClientSkillPacket {

    public ClientExtraDataPacket(int hasHome, float x, float y, float z, int hasToolbeltChisel, int clayBraceletCharges,
            int recoilRingCharges, int totalXP, int receiveAttackXP, int receiveStrengthXP, int receiveDefenseXP,
            int receiveRangedXP, int receiveMagicXP, int hasToolbeltPestleAndMortar, int bountyCharges, int hasToolbeltNeedle) {
        // x, y and z go in through Float.floatToIntBits, so 1.5f becomes 1069547520 at index 1;
        // every other argument passes straight through in its declared order.
        super(hasHome, Float.floatToIntBits(x), Float.floatToIntBits(y), Float.floatToIntBits(z), hasToolbeltChisel,
                clayBraceletCharges, recoilRingCharges, totalXP, receiveAttackXP, receiveStrengthXP, receiveDefenseXP,
                receiveRangedXP, receiveMagicXP, hasToolbeltPestleAndMortar, bountyCharges, hasToolbeltNeedle);
    }

    public ClientExtraDataPacket(FriendlyByteBuf buf) {
        super(buf);
    }

    @Override
    protected void apply(Player player) {
        player.getCapability(RunicAgesExtraDataCapability.Provider.RA_EXTRADATA).ifPresent(extraData -> {
            extraData.sethashome(values[0]);
            // Float.intBitsToFloat undoes the encoding, so 1069547520 comes back as exactly 1.5f;
            // reading these slots as plain ints would give the bit pattern, not the coordinate.
            extraData.setx(Float.intBitsToFloat(values[1]));
            extraData.sety(Float.intBitsToFloat(values[2]));
            extraData.setz(Float.intBitsToFloat(values[3]));
            extraData.sethastoolbeltchisel(values[4]);
            extraData.resetclaybraceletcharges(values[5]);
            extraData.setrecoilringcharges(values[6]);
            extraData.settotalxp(values[7]);
            extraData.receiveattackxp(values[8]);
            extraData.receivestrengthxp(values[9]);
            extraData.receivedefensexp(values[10]);
            extraData.receiverangedxp(values[11]);
            extraData.receivemagicxp(values[12]);
            extraData.sethastoolbeltpestleandmortar(values[13]);
            extraData.setbountycharges(values[14]);
            extraData.sethastoolbeltneedle(values[15]);
        });
    }
}
