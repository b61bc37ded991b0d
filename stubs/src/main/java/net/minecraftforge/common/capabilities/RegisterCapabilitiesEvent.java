// Stand-in for Forge's RegisterCapabilitiesEvent: the mod names the capability types it uses.
package net.minecraftforge.common.capabilities;

import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraftforge.eventbus.api.Event;

public class RegisterCapabilitiesEvent extends Event {
    public static final Set<Class<?>> REGISTERED = new LinkedHashSet<>();

    public <T> void register(Class<T> type) {
        REGISTERED.add(type);
    }
}
