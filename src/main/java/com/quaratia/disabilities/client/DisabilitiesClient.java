/*
 * Client entry point that hooks the mod into Fabric events: a key binding, a chat filter that
 * blocks sending while the local player has MUTE, network receivers that write server state into
 * Disabilities and ClientState, a disconnect handler that wipes that state, a per-tick handler,
 * and HUD and world render hooks. Each receiver hands its work to the client thread through
 * execute before it touches any state. On every tick the handler first drains the toggle key, then
 * runs the seizure shake, Hallucination and ClientEffects in that order.
 */
package com.quaratia.disabilities.client;

import com.quaratia.disabilities.Disabilities;
import com.quaratia.disabilities.Disability;
import com.quaratia.disabilities.Net;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.message.v1.ClientSendMessageEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_490;

public class DisabilitiesClient implements ClientModInitializer {

    /**
     * Set once during initialisation and polled in onClientTick.
     */
    public static class_304 toggleListKey;

    private final Random rng = new Random();
    /**
     * Last tick's seizure state, used to spot the tick an episode begins; seizeYaw and seizePitch
     * hold the rotation captured at that moment.
     */
    private boolean prevSeizing = false;
    private float seizeYaw, seizePitch;

    @Override
    public void onInitializeClient() {
        // Keybind category
        class_304.class_11900 category = class_304.class_11900.method_74698(
                class_2960.method_60655(Disabilities.MOD_ID, "disabilities"));

        // Toggle the disabilities HUD list
        toggleListKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.disabilities.toggle_list",
                class_3675.class_307.field_1668,
                96,
                category
        ));

        // Mute players can't send chat messages
        ClientSendMessageEvents.ALLOW_CHAT.register(message -> !ClientState.has(Disability.MUTE));

        registerReceivers();

        // Removes the grayscale post-processor and resets every synced and per-effect value, so
        // nothing is carried over to the next connection.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            ClientEffects.clearContinuous();
            ClientState.clear();
        });

        ClientTickEvents.END_CLIENT_TICK.register(this::onClientTick);

        // Render Disabilities HUD on the vanilla HUD, or over the inventory screen while it is open
        HudRenderCallback.EVENT.register((ctx, tick) -> {
            // With the inventory screen (class_490) open, the list is drawn by that screen's
            // afterRender hook below instead, which passes the mouse position; here -1 is passed
            // for both coordinates.
            if (!(class_310.method_1551().field_1755 instanceof class_490)) {
                DisabilityHud.render(ctx, -1, -1);
            }
        });
        ScreenEvents.AFTER_INIT.register((client, screen, w, h) -> {
            if (screen instanceof class_490) {
                // afterRender is attached to the screen instance being initialised, so each newly
                // initialised inventory screen gets its own hook.
                ScreenEvents.afterRender(screen).register((s, ctx, mx, my, dt) -> DisabilityHud.render(ctx, mx, my));
            }
        });

        // Render OCD compulsion subtitle
        HudRenderCallback.EVENT.register((ctx, tick) -> OcdHud.render(ctx));

        // drifted crosshair while symptom present
        HudElementRegistry.replaceElement(VanillaHudElements.CROSSHAIR, original -> (ctx, tickCounter) -> {
            // Falls back to the vanilla crosshair unless the shake is showing and
            // the camera is in first person.
            if (ClientState.parkinsonsShaking() && class_310.method_1551().field_1690.method_31044().method_31034()) {
                // Falls back to the vanilla crosshair otherwise; the shake can still show for a
                // few ticks after PARKINSONS is removed, while the offsets decay toward zero.
                CrosshairHud.renderDrifted(ctx);
            } else {
                original.render(ctx, tickCounter);
            }
        });

        HudRenderCallback.EVENT.register((ctx, tick) -> NarcolepsyHud.render(ctx));

        // hallucinations and faces on mobs
        WorldRenderEvents.AFTER_ENTITIES.register(Hallucination::render);
        WorldRenderEvents.AFTER_ENTITIES.register(MobFaces::render);
    }

    private void registerReceivers() {
        // players and masks are read as parallel lists, where index i of each describes one
        // player; every mask is expanded by fromMask before the whole map goes to
        // Disabilities.setClient.
        ClientPlayNetworking.registerGlobalReceiver(Net.StatePayload.ID, (payload, context) -> context.client().execute(() -> {
            Map<UUID, EnumSet<Disability>> all = new HashMap<>();
            for (int i = 0; i < payload.players().size(); i++) {
                all.put(payload.players().get(i), Disabilities.fromMask(payload.masks().get(i)));
            }
            Disabilities.setClient(all);
            ClientState.setTimer(payload.ticksLeft(), payload.timerEnabled());
        }));

        ClientPlayNetworking.registerGlobalReceiver(Net.EpisodePayload.ID, (payload, context) -> context.client().execute(() -> {
            // Every type other than SEIZURE is treated as vertigo.
            if (payload.type() == Net.EpisodePayload.SEIZURE) {
                // setSeizure clamps negative durations to 0, so a payload with ticks ≤ 0 ends any
                // current seizure.
                ClientState.setSeizure(payload.ticks());
            } else {
                ClientState.setVertigo(payload.ticks(), payload.dir());
            }
        }));

        // A null or empty line clears the OCD subtitle, because setOcdLine stores those as null.
        ClientPlayNetworking.registerGlobalReceiver(Net.OcdLinePayload.ID, (payload, context) -> context.client().execute(() -> ClientState.setOcdLine(payload.line())));

        // setForgotten copies the list into a HashSet, so repeated slot numbers collapse into one
        // entry.
        ClientPlayNetworking.registerGlobalReceiver(Net.ForgottenPayload.ID, (payload, context) -> context.client().execute(() -> ClientState.setForgotten(payload.slots())));

    }

    private void onClientTick(class_310 mc) {
        while (toggleListKey.method_1436()) ClientState.toggleList();

        // The shake runs before ClientEffects.tick counts the seizure down, so it reads the same
        // isSeizing value the server last set for this tick.
        seizureShake(mc);
        Hallucination.tick(mc);
        ClientEffects.tick(mc);
    }

    // apply random camera spasm
    private void seizureShake(class_310 mc) {
        boolean seizing = ClientState.isSeizing();
        if (mc.field_1724 != null) {
            // On the first seizing tick the current rotation becomes the anchor, and every later
            // shake is measured from it.
            if (seizing && !prevSeizing) {
                seizeYaw = mc.field_1724.method_36454();
                seizePitch = mc.field_1724.method_36455();
            }
            if (seizing) {
                // Each offset falls in [-12, 12) degrees; because it is added to the fixed anchor
                // rather than to the current rotation, the view jitters without drifting, and any
                // mouse turning is overwritten each tick.
                float dYaw = (rng.nextFloat() - 0.5f) * 24f;
                float dPitch = (rng.nextFloat() - 0.5f) * 24f;
                mc.field_1724.method_36456(seizeYaw + dYaw);
                // Pitch stays within ±90: an anchor of 85 plus an offset of 10 gives 95, which is
                // clamped to 90.
                mc.field_1724.method_36457(Math.max(-90, Math.min(90, seizePitch + dPitch)));
            }
        }
        // Updated even when there is no player, so the edge check stays tied to the seizure state
        // alone.
        prevSeizing = seizing;
    }
}
