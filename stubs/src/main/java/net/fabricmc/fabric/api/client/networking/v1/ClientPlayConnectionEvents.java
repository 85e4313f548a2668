// Stand-in for Fabric API's ClientPlayConnectionEvents: the client left the server.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;
import net.minecraft.class_634;

public final class ClientPlayConnectionEvents {
    public static final Event<Disconnect> DISCONNECT = Event.create(l -> (h, c) -> l.forEach(x -> x.onPlayDisconnect(h, c)));

    public interface Disconnect { void onPlayDisconnect(class_634 handler, class_310 client); }
}
