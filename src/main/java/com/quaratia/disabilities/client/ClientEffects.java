package com.quaratia.disabilities.client;

import com.quaratia.disabilities.Disabilities;
import com.quaratia.disabilities.Disability;
import com.quaratia.disabilities.mixin.GameRendererInvoker;
import com.quaratia.disabilities.mixin.MinecraftClientInvoker;

import java.util.Random;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;

/**
 * Per-tick client-side effects for the local player's disabilities: color-blind
 * post-processing, hallucinated sounds, involuntary actions, naps, tremors,
 * hotbar swapping, tics and the vertigo spin.
 */
public final class ClientEffects {

    private ClientEffects() {}

    private static final Random RNG = new Random();

    private static final class_2960 GRAYSCALE =
            class_2960.method_60655(Disabilities.MOD_ID, "grayscale");

    private static final String[] TOURETTE_WORDS = {
            "HNGH", "wait", "WHAT", "no.", "AH", "hm?", "BEES", "sorry",
            "WHO SAID THAT", "nvm", "creeper?", "HA"
    };

    private static final class_3414[] STEPS = new class_3414[] {
            class_3417.field_14573,
            class_3417.field_14921,
            class_3417.field_15053,
            class_3417.field_14798
    };

    private static final class_3414[] MOBS = new class_3414[] {
            class_3417.field_15174,
            class_3417.field_15200,
            class_3417.field_15170,
            class_3417.field_14696
    };

    /** Called once per client tick from {@link DisabilitiesClient}. */
    public static void tick(class_310 mc) {
        // reset every tick
        ClientState.setDyslexiaExempt(false);

        // Nothing below runs without a local player or while the game is paused. The dyslexia
        // reset above sits before this return, so the flag is cleared on every tick regardless.
        if (mc.field_1724 == null || mc.method_1493()) return;

        // Seizure and vertigo count down only past the guard above, so they are held while it
        // returns early.
        ClientState.tickEpisodes();

        // colour-blind post-processor
        final boolean gray = ClientState.has(Disability.COLOR_BLIND);
        final GameRendererInvoker gr = (GameRendererInvoker) mc.field_1773;
        final class_2960 curPost = gr.disabilities$getPostProcessorId();
        if (gray) {
            // Reinstalls the shader only when another post-processor has replaced it or it is
            // disabled, so an intact shader is not reset every tick.
            if (!GRAYSCALE.equals(curPost) || !gr.disabilities$isPostProcessorEnabled()) {
                gr.disabilities$setPostProcessor(GRAYSCALE);
            }
        } else if (GRAYSCALE.equals(curPost)) {
            gr.disabilities$clearPostProcessor();
        }

        // Schizophrenia: phantom footsteps / mob noises
        if (ClientState.has(Disability.SCHIZOPHRENIA)) schizophreniaTick(mc);

        // Decremented before a new roll. A drift set to 10 reads as active for exactly 10 ticks:
        // 10 on the tick it is set, then 9 down to 1.
        if (ClientState.cpMoveTicks > 0) ClientState.cpMoveTicks--;

        // cerebral palsy: brief involuntary actions
        if (ClientState.has(Disability.CEREBRAL_PALSY) && mc.field_1755 == null
                && !ClientState.isSeizing() && !ClientState.isAsleep()) {
            if (RNG.nextInt(140) == 0) {
                // Choices 4 to 7, half of all outcomes, become a walk drift. For example, choice 6
                // gives cpMoveDir 2, which is left.
                int choice = RNG.nextInt(8);
                switch (choice) {
                    case 0 -> ((MinecraftClientInvoker) mc).disabilities$doAttack();       // interrupt
                    case 1 -> ((MinecraftClientInvoker) mc).disabilities$doItemUse();      // misfire
                    case 2 -> ClientState.cpJump = true;                                    // stumble jump
                    case 3 -> ClientState.cpSneak = true;                                   // sudden crouch
                    default -> {                                                            // short walk drift
                        ClientState.cpMoveDir = choice - 4;                                 // 0 fwd,1 back,2 L,3 R
                        ClientState.cpMoveTicks = 10;
                    }
                }
            }
        }

        // narcolepsy: random black naps, only started while no screen is open
        if (ClientState.narcoTicks > 0) ClientState.narcoTicks--;
        // The countdown runs first, so a new nap can start on the same tick the last one reaches
        // zero. The 90 must match the 90, 70 and 20 used in narcolepsyAlpha.
        if (ClientState.has(Disability.NARCOLEPSY) && ClientState.narcoTicks == 0
                && mc.field_1755 == null && !ClientState.isSeizing()
                && RNG.nextInt(4000) == 0) {
            ClientState.narcoTicks = 90;
        }

        // parkinsons: random-walk aim tremor with occasional severe episodes
        if (ClientState.has(Disability.PARKINSONS)) {
            // Read before the roll below, so a newly started flare takes effect from the next
            // tick.
            boolean severe = ClientState.parkEpisodeTicks > 0;
            if (severe) {
                ClientState.parkEpisodeTicks--;
            } else if (RNG.nextInt(600) == 0) {
                ClientState.parkEpisodeTicks = 80 + RNG.nextInt(80); // ~4-8s severe flare
            }
            float yStep = severe ? 3.5f : 0.7f;
            float pStep = severe ? 2.6f : 0.55f;
            float yClamp = severe ? 12.0f : 10.0f;
            float pClamp = severe ? 9.0f : 7.0f;
            // A damped random walk, clamped on each tick. In the mild state each step adds up to
            // ±0.35° of yaw, and the total stays within ±10°.
            ClientState.parkYaw = class_3532.method_15363(
                    (ClientState.parkYaw + (RNG.nextFloat() - 0.5f) * yStep) * 0.995f, -yClamp, yClamp);
            ClientState.parkPitch = class_3532.method_15363(
                    (ClientState.parkPitch + (RNG.nextFloat() - 0.5f) * pStep) * 0.995f, -pClamp, pClamp);
        } else {
            // let any leftover tremor offset settle back to zero
            ClientState.parkEpisodeTicks = 0;
            // Shrinks by 0.8 per tick. From 10°, it falls below 0.01 and snaps to zero after about
            // 31 ticks.
            decayParkinsons();
        }

        // ADHD: occasionally switches to a random hotbar slot
        if (ClientState.has(Disability.ADHD) && mc.field_1755 == null && RNG.nextInt(300) == 0) {
            // Picks a slot from 0 to 8.
            mc.field_1724.method_31548().method_61496(RNG.nextInt(9));
        }


        // Tourette's: head twitches and blurted chat words
        if (ClientState.has(Disability.TOURETTES)) {
            if (RNG.nextInt(350) == 0) {
                // A 15° twitch in a random direction, split between yaw and pitch. Pitch is
                // clamped to ±90.
                double a = RNG.nextDouble() * Math.PI * 2;
                mc.field_1724.method_36456(mc.field_1724.method_36454() + (float) (Math.cos(a) * 15.0));
                mc.field_1724.method_36457(class_3532.method_15363(
                        mc.field_1724.method_36455() + (float) (Math.sin(a) * 15.0), -90f, 90f));
            }
            if (!ClientState.has(Disability.MUTE) && mc.field_1755 == null && RNG.nextInt(800) == 0) {
                String word = RNG.nextBoolean() ? TouretteWords.random(mc, RNG) : "";
                mc.field_1724.field_3944.method_45729(word.isEmpty() ? TOURETTE_WORDS[RNG.nextInt(TOURETTE_WORDS.length)] : word);
            }
        }

        // vertigo: camera turns steadily in one direction
        if (ClientState.vertigoTicks() > 0) {
            // With a direction of ±1 this turns 0.25° per tick, which is 5° per second at 20
            // ticks.
            mc.field_1724.method_36456(mc.field_1724.method_36454() + ClientState.vertigoDir() * 0.25f);
        }
    }

    private static void decayParkinsons() {
        if (ClientState.parkYaw == 0f && ClientState.parkPitch == 0f) return;
        ClientState.parkYaw *= 0.8f;
        ClientState.parkPitch *= 0.8f;
        if (Math.abs(ClientState.parkYaw) < 0.01f) ClientState.parkYaw = 0f;
        if (Math.abs(ClientState.parkPitch) < 0.01f) ClientState.parkPitch = 0f;
    }

    /** Clears anything this class installed (post-processor) on disconnect. */
    public static void clearContinuous() {
        class_310 mc = class_310.method_1551();
        GameRendererInvoker gr = (GameRendererInvoker) mc.field_1773;
        if (GRAYSCALE.equals(gr.disabilities$getPostProcessorId())) gr.disabilities$clearPostProcessor();
    }

    /** Phantom sounds near the player: footsteps, mob noises and the occasional other sound. */
    private static void schizophreniaTick(class_310 mc) {
        if (mc.field_1687 == null || mc.field_1724 == null) return;
        if (RNG.nextInt(120) != 0) return; // ~every 6s average
        double a = RNG.nextDouble() * Math.PI * 2;
        // The source lies 3 to 9 blocks away horizontally and between 0.5 below and 1.5 above the
        // player's y.
        double dist = 3 + RNG.nextDouble() * 6;
        double x = mc.field_1724.method_23317() + Math.cos(a) * dist;
        double z = mc.field_1724.method_23321() + Math.sin(a) * dist;
        double y = mc.field_1724.method_23318() + RNG.nextDouble() * 2 - 0.5;
        // 40% footsteps, 40% mob noises and 20% the fixed sound.
        int roll = RNG.nextInt(10);
        class_3414 sound;
        if (roll < 4) sound = STEPS[RNG.nextInt(STEPS.length)];
        else if (roll < 8) sound = MOBS[RNG.nextInt(MOBS.length)];
        else sound = class_3417.field_15057;
        mc.field_1687.method_43128(mc.field_1724, x, y, z, sound,
                class_3419.field_15246, 0.9f, 0.9f + RNG.nextFloat() * 0.2f);
    }
}
