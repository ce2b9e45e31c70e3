// Stand-in for Forge's RegisterCapabilitiesEvent, posted on the mod bus.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.eventbus.api.Event;

public class RegisterCapabilitiesEvent extends Event {
    /** Forge 1.18 only marks the type as registered; providers work by the capability's identity. */
    public <T> void register(Class<T> type) {
    }
}
