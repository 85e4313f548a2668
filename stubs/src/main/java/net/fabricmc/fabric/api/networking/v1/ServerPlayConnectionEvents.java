// Stand-in for Fabric API's ServerPlayConnectionEvents: join and disconnect.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayConnectionEvents {
    public static final Event<Join> JOIN = Event.create(l -> (h, s, srv) -> l.forEach(x -> x.onPlayReady(h, s, srv)));
    public static final Event<Disconnect> DISCONNECT = Event.create(l -> (h, srv) -> l.forEach(x -> x.onPlayDisconnect(h, srv)));

    /**
     * The sender is typed Object here, not Fabric API's PacketSender.
     */
    public interface Join { void onPlayReady(class_3244 handler, Object sender, MinecraftServer server); }
    public interface Disconnect { void onPlayDisconnect(class_3244 handler, MinecraftServer server); }
}
