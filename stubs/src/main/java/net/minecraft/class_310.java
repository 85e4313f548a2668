// Stand-in for Minecraft's MinecraftClient: the local player and world, options, screen, renderers, ticks and HUD frames.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;

/**
 * Client actions are only counters here: method_1536 counts an attack and reports whether an
 * entity is targeted, and method_1583 counts a use. tick fires END_CLIENT_TICK but no start event.
 * method_1507 neither calls the old screen's removed hook nor replaces a null screen with the
 * title screen when no world is loaded, as Minecraft does.
 */
public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    public class_638 field_1687;
    public final class_315 field_1690 = new class_315();
    public class_437 field_1755;
    public final class_757 field_1773 = new class_757(this);
    public final class_327 field_1772 = new class_327();
    public class_1297 field_1692;
    public class_239 field_1765;
    public final class_329 inGameHud = new class_329(this);
    public final class_1140 soundSystem = new class_1140(this);
    private final class_1041 window = new class_1041(480, 270);
    private final class_5599 models = new class_5599();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    public final List<String> printed = new ArrayList<>();
    public boolean paused;
    public int attacks, itemUses, mouseX = -1, mouseY = -1;
    private String lastHud = null;

    public class_310() { instance = this; }
    public static class_310 method_1551() { return instance; }
    public boolean method_1493() { return paused; }
    public class_1041 method_22683() { return window; }
    public class_1297 method_1560() { return field_1724; }
    public class_5599 method_31974() { return models; }
    public void execute(Runnable task) { tasks.add(task); }
    public boolean method_1536() { if (field_1724 == null) return false; attacks++; return field_1692 != null; }
    public void method_1583() { if (field_1724 != null) itemUses++; }

    public void print(String line) { printed.add(line); System.out.println(line); }
    void join(class_634 handler, class_3222 serverPlayer) {
        field_1687 = new class_638(serverPlayer.method_51469().method_27983(), serverPlayer.method_51469().method_30349());
        field_1724 = new class_746(field_1687, serverPlayer.method_5477().getString(), handler, field_1690);
        field_1724.setUuid(serverPlayer.method_5667());
        field_1687.method_8649(field_1724);
    }
    void leave(class_634 handler, class_2561 reason) {
        print("[disconnect] " + reason.getString());
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(handler, this);
        field_1724 = null;
        field_1687 = null;
        field_1755 = null;
    }
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(this, window.method_4486(), window.method_4502());
    }
    public void tick() {
        for (Runnable r; (r = tasks.poll()) != null; ) r.run();
        if (field_1724 != null && !paused) {
            field_1773.method_3190(1.0f);
            field_1724.tickMovement(field_1690);
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
    public class_332 renderFrame() {
        class_332 ctx = new class_332(this);
        class_9779 tick = new class_9779();
        if (field_1687 != null) field_1773.renderWorld(1.0f);
        inGameHud.render(ctx, tick);
        if (field_1755 != null) {
            field_1755.method_47413(ctx, mouseX, mouseY, 1.0f);
            ScreenEvents.afterRender(field_1755).invoker().afterRender(field_1755, ctx, mouseX, mouseY, 1.0f);
        }
        String text = String.join(" | ", ctx.texts());
        if (!text.equals(lastHud)) { lastHud = text; print("[hud] " + text); }
        return ctx;
    }
}
