// Stand-in for Minecraft's GameRenderer: crosshair targeting, the post-processor, the camera and the entity pass of a world render.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;

public class class_757 {
    private final class_310 client;
    private final class_4184 camera = new class_4184();
    private class_2960 postProcessorId;
    private boolean field_4013;
    public final class_12155 hitboxes = new class_12155();
    public boolean showHitboxes;
    public class_11659 queue;
    public class_4597.class_4598 consumers;

    public class_757(class_310 client) { this.client = client; }
    public class_4184 method_19418() { return camera; }

    public void method_3190(float tickDelta) {
        class_1297 cam = client.method_1560();
        if (cam == null || client.field_1687 == null || client.field_1724 == null) return;
        class_243 start = cam.method_5836(tickDelta), dir = cam.method_5828(tickDelta);
        double blockReach = client.field_1724.method_55754(), entityReach = client.field_1724.method_55755();
        class_239 hit = client.field_1687.method_17742(new class_3959(start, start.method_1019(dir.method_1021(blockReach)),
                class_3959.class_3960.field_17559, class_3959.class_242.field_1348, cam));
        class_3966 entityHit = class_1675.method_18075(cam, start, start.method_1019(dir.method_1021(entityReach)),
                cam.method_5829().method_18804(dir.method_1021(entityReach)).method_1014(1.0), e -> !e.method_7325() && e.method_5863(), entityReach * entityReach);
        client.field_1692 = null;
        if (entityHit != null && (hit.method_17783() == class_239.class_240.field_1333
                || start.method_1025(entityHit.method_17784()) < start.method_1025(hit.method_17784()))) {
            hit = entityHit;
            client.field_1692 = entityHit.method_17782();
        }
        client.field_1765 = hit;
    }

    /**
     * Checks the effect file and each non-minecraft fragment shader on the classpath, and keeps
     * the old id when any is missing or unreadable; Minecraft's setter records the id without
     * checking.
     */
    void method_62904(class_2960 id) {
        URL url = resource("post_effect/", id, ".json");
        if (url == null) return;
        try (var in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            JsonObject effect = new JsonParser().parse(in).getAsJsonObject();
            for (JsonElement pass : effect.getAsJsonArray("passes")) {
                String[] shader = pass.getAsJsonObject().get("fragment_shader").getAsString().split(":", 2);
                if (!shader[0].equals("minecraft") && resource("shaders/", class_2960.method_60655(shader[0], shader[1]), ".fsh") == null) return;
            }
        } catch (Exception e) {
            return;
        }
        postProcessorId = id;
        field_4013 = true;
    }
    private static URL resource(String folder, class_2960 id, String suffix) {
        return class_757.class.getClassLoader().getResource("assets/" + id.method_12836() + "/" + folder + id.method_12832() + suffix);
    }
    void method_62905() { postProcessorId = null; field_4013 = false; }
    class_2960 method_62906() { return postProcessorId; }

    public void renderWorld(float tickDelta) {
        camera.update(client.method_1560());
        queue = new class_11659();
        consumers = new class_4597.class_4598();
        class_4587 matrices = new class_4587();
        class_922 living = new class_922();
        class_1007 players = new class_1007(client.method_31974());
        for (class_1297 e : client.field_1687.entities) {
            // Only living entities are drawn here, while Minecraft's entity pass draws every
            // visible entity.
            if (!(e instanceof class_1309) || (e == client.field_1724 && client.field_1690.method_31044().method_31034())) continue;
            class_922 renderer = e instanceof class_1657 ? players : living;
            class_10042 state = renderer.createState();
            renderer.method_62354(e, state, tickDelta);
            queue.submitted.add("shadow " + renderer.method_55831(state));
            renderer.method_4054(state, matrices, queue, new class_12075());
            if (showHitboxes) hitboxes.method_75432(e, tickDelta, false);
        }
        WorldRenderEvents.AFTER_ENTITIES.invoker().afterEntities(new WorldRenderContext(matrices, consumers));
    }
}
