// Stand-in for Fabric API's ScreenEvents: after a screen's init, and each screen's own after-render event.
package net.fabricmc.fabric.api.client.screen.v1;

import java.util.Map;
import java.util.WeakHashMap;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

public final class ScreenEvents {
    public static final Event<AfterInit> AFTER_INIT = Event.create(l -> (c, s, w, h) -> l.forEach(x -> x.afterInit(c, s, w, h)));
    /**
     * Per-screen events live in a weak map here, not on the screen itself as in Fabric API.
     */
    private static final Map<class_437, Event<AfterRender>> AFTER_RENDER = new WeakHashMap<>();

    public static Event<AfterRender> afterRender(class_437 screen) {
        return AFTER_RENDER.computeIfAbsent(screen, s -> Event.create(l -> (sc, c, x, y, d) -> l.forEach(r -> r.afterRender(sc, c, x, y, d))));
    }

    public interface AfterInit { void afterInit(class_310 client, class_437 screen, int scaledWidth, int scaledHeight); }
    public interface AfterRender { void afterRender(class_437 screen, class_332 drawContext, int mouseX, int mouseY, float tickDelta); }
}
