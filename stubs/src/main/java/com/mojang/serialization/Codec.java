// Stand-in for Minecraft's Codec: skeleton, members to come.
package com.mojang.serialization;

public interface Codec<A> {
}
