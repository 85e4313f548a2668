// Stand-in for Fabric API's WorldRenderEvents: after the entities of a world render.
package net.fabricmc.fabric.api.client.rendering.v1.world;

import net.fabricmc.fabric.api.event.Event;

public final class WorldRenderEvents {
    public static final Event<AfterEntities> AFTER_ENTITIES = Event.create(l -> c -> l.forEach(x -> x.afterEntities(c)));

    public interface AfterEntities { void afterEntities(WorldRenderContext context); }
}
