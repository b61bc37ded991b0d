// Stand-in for Minecraft's ProfilerFiller: named timing sections, accepted and ignored.
package net.minecraft.util.profiling;

public interface ProfilerFiller {
    default void push(String name) {
    }

    default void pop() {
    }
}
