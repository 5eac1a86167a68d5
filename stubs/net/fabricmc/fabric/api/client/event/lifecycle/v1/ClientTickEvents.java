// Stand-in for Fabric API's client tick events.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public final class ClientTickEvents {
    public static final ClientTickEvents END_CLIENT_TICK = new ClientTickEvents();

    /**
     * Fabric API events hide their listeners; tests clear this list.
     */
    public final List<EndTick> listeners = new ArrayList<>();

    public void register(EndTick listener) {
        listeners.add(listener);
    }

    public EndTick invoker() {
        return client -> listeners.forEach(listener -> listener.onEndTick(client));
    }

    public interface EndTick {
        void onEndTick(Minecraft client);
    }
}
