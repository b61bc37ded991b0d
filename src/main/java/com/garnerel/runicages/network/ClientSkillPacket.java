package com.garnerel.runicages.network;

import java.util.function.Supplier;

import com.garnerel.runicages.client.ClientForgeEvents;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * A capability's state sent by the server to the client copy of its player, in the order its constructor takes it;
 * the client writes it into that player's capability. The client player is reached only on the client, from a client-only class.
 */
public abstract class ClientSkillPacket implements INormalMessage {

    /**
     * What each index means is fixed only by a subclass's constructor and apply. Decoding does not
     * check the count against that.
     */
    protected final int[] values;

    protected ClientSkillPacket(int... values) {
        this.values = values;
    }

    protected ClientSkillPacket(FriendlyByteBuf buf) {
        // A leading count lets one decoder serve every subclass, whatever its number of fields.
        this.values = new int[buf.readInt()];
        for (int i = 0; i < values.length; i++) {
            values[i] = buf.readInt();
        }
    }

    @Override
    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(values.length);
        for (int value : values) {
            buf.writeInt(value);
        }
    }

    @Override
    public void process(Supplier<NetworkEvent.Context> context) {
        // enqueueWork moves the update off the network thread. The Dist.CLIENT guard keeps a
        // dedicated server from touching the client-only class.
        context.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> apply(ClientForgeEvents.player())));
        context.get().setPacketHandled(true);
    }

    protected abstract void apply(Player player);
}
