// Stand-in for Minecraft's RecordCodecBuilder: skeleton, members to come.
package com.mojang.serialization.codecs;

public class RecordCodecBuilder<O, F> {
}
