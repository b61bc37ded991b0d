// Stand-in for DataFixerUpper's Codec: reads an object from JSON (the stand-in only decodes).
package com.mojang.serialization;

import com.google.gson.JsonObject;

@FunctionalInterface
public interface Codec<A> {
    A decode(JsonObject json);
}
