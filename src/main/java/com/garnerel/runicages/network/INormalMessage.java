/*
 * Contract for network messages: toBytes writes one into a FriendlyByteBuf, process handles it
 * with its event context.
 */
package com.garnerel.runicages.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public interface INormalMessage
{

    void toBytes(FriendlyByteBuf buf);

    void process(Supplier<NetworkEvent.Context> context);
}
