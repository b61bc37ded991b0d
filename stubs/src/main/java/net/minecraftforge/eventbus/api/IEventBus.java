// Stand-in for Forge's IEventBus: register handler objects or classes, post events to them.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    void register(Object target);

    boolean post(Event event);
}
