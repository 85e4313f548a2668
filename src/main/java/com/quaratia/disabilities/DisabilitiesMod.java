/*
 * Wires the mod into the game at startup: it registers the four server-to-client payload types,
 * the commands and a set of server event listeners. Server start loads RunState and server stop
 * saves it, and each server tick runs the effects pass before RunState's own tick. Player joins
 * and leaves mark the run dirty so the next full sync reaches everyone. Block breaks, sleeping and
 * block use are routed to the OCD tracker and the insomnia checks.
 */
package com.quaratia.disabilities;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3481;

/**
 * Shared (server + client) initializer: registers custom payload types and
 * server-side listeners. Common across both sides so the networking registry
 * is populated before either connects.
 */
public class DisabilitiesMod implements ModInitializer {
    public static final String MOD_ID = Disabilities.MOD_ID;

    @Override
    public void onInitialize() {
        // Payload types are registered before any listener is set up, because the join handler
        // below asks whether the client can receive StatePayload.
        PayloadTypeRegistry.playS2C().register(Net.StatePayload.ID, Net.StatePayload.CODEC);
        PayloadTypeRegistry.playS2C().register(Net.EpisodePayload.ID, Net.EpisodePayload.CODEC);
        PayloadTypeRegistry.playS2C().register(Net.OcdLinePayload.ID, Net.OcdLinePayload.CODEC);
        PayloadTypeRegistry.playS2C().register(Net.ForgottenPayload.ID, Net.ForgottenPayload.CODEC);

        Commands.register();

        ServerLifecycleEvents.SERVER_STARTED.register(RunState::load);
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> RunState.save());

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Effects run before RunState.tick within the same server tick, so they act on the
            // state as it was before that tick's RunState.tick.
            ServerEffects.tick(server);
            RunState.tick(server);
        });

        ServerLivingEntityEvents.AFTER_DAMAGE.register(ServerEffects::afterDamage);

        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            // A client that cannot receive the state payload is disconnected with a message, and
            // the run is not marked dirty for it.
            if (!ServerPlayNetworking.canSend(handler, Net.StatePayload.ID)) {
                // Client without the mod can't receive our payloads.
                handler.method_52396(class_2561.method_43470(
                        "This server runs the Disability Run mod.\nYou need it installed to join."));
                return;
            }
            // Marking dirty rather than sending directly leaves the actual full sync to whatever
            // RunState does with the dirty flag.
            RunState.markDirty(); // catch the new player up on everyone's state
        });

        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            // Per-player effect state is dropped on leave, and the run is saved and marked dirty
            // so remaining players get a sync without the leaver.
            ServerEffects.forget(handler.field_14140.method_5667());
            RunState.save();
            RunState.markDirty();
        });

        // OCD — report broken blocks to the player's compulsion tracker.
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
            // Only server-side player objects are passed to the OCD tracker.
            if (player instanceof class_3222 sp) {
                ServerEffects.of(sp.method_5667()).ocd.onBlockBroken(state.method_26204());
            }
        });

        // Insomnia — block the vanilla sleep success path entirely.
        EntitySleepEvents.ALLOW_SLEEPING.register((player, sleepingPos) ->
                RunState.has(player.method_5667(), Disability.INSOMNIA)
                        ? class_1657.class_1658.field_7531
                        : null);

        // Insomnia — also cancel right-clicks on bed blocks in these two dimensions.
        UseBlockCallback.EVENT.register((player, world, hand, hit) -> {
            // On the client side the handler always passes, so only the server decides.
            if (world.method_8608()) return class_1269.field_5811;
            if (!RunState.has(player.method_5667(), Disability.INSOMNIA)) {
                return class_1269.field_5811;
            }
            class_2680 state = world.method_8320(hit.method_17777());
            // Blocks outside the tag used here, and all other dimensions, fall through to the same
            // result as a player without insomnia.
            if (!state.method_26164(class_3481.field_16443)) return class_1269.field_5811;
            if (world.method_27983() != class_1937.field_25180
                    && world.method_27983() != class_1937.field_25181) {
                return class_1269.field_5811;
            }
            // This differs from every other branch, which all return the same value.
            return class_1269.field_5814;
        });
    }
}
