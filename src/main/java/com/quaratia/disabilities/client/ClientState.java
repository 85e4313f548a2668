package com.quaratia.disabilities.client;

import com.quaratia.disabilities.Disabilities;
import com.quaratia.disabilities.Disability;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1263;
import net.minecraft.class_310;

/** Client-only view of server-pushed state plus per-frame effect flags. */
public final class ClientState {

    private ClientState() {}

    // timer state synced from the server
    private static int ticksUntilNext = -1;
    private static boolean timerEnabled = true;
    // OCD compulsion line, held until the server says otherwise
    private static String ocdLine = null;

    // active episodes (ticks remaining), synced by the server
    private static int seizureTicks = 0;
    private static int vertigoTicks = 0;
    private static int vertigoDir = 1;

    public static void setTimer(int ticks, boolean enabled) {
        ticksUntilNext = ticks;
        timerEnabled = enabled;
    }

    public static int ticksUntilNext() { return ticksUntilNext; }

    public static boolean timerEnabled() { return timerEnabled; }

    public static void setOcdLine(String line) {
        // An empty line is stored as null, so readers only need to test for null.
        ocdLine = (line == null || line.isEmpty()) ? null : line;
    }

    public static String ocdLine() { return ocdLine; }

    /**
     * Negative durations are stored as 0, which means no seizure.
     */
    public static void setSeizure(int ticks) { seizureTicks = Math.max(0, ticks); }

    public static boolean isSeizing() { return seizureTicks > 0; }

    public static void setVertigo(int ticks, int dir) {
        // The direction is stored unscaled, and the vertigo turn per tick is multiplied by it.
        vertigoTicks = Math.max(0, ticks);
        vertigoDir = dir;
    }

    public static int vertigoTicks() { return vertigoTicks; }

    public static int vertigoDir() { return vertigoDir; }

    /** Whether the local player currently has a disability. */
    public static boolean has(Disability d) {
        class_310 mc = class_310.method_1551();
        // False whenever there is no local player.
        return mc.field_1724 != null && Disabilities.clientHas(mc.field_1724.method_5667(), d);
    }

    /** Whether the given player currently has a disability. */
    public static boolean has(UUID player, Disability d) {
        return Disabilities.clientHas(player, d);
    }

    /** The local player's disability set. */
    public static Set<Disability> mine() {
        class_310 mc = class_310.method_1551();
        // An empty set when there is no local player.
        return mc.field_1724 == null ? Set.of() : Disabilities.clientSet(mc.field_1724.method_5667());
    }

    // HUD preference (toggleable)
    private static boolean listVisible = true;

    public static boolean listVisible() { return listVisible; }

    public static void toggleList() { listVisible = !listVisible; }

    /**
     * Reset to false at the start of every ClientEffects.tick, so a true value lasts only until
     * the next tick.
     */
    private static boolean dyslexiaExempt = false;

    public static boolean dyslexiaExempt() { return dyslexiaExempt; }

    public static void setDyslexiaExempt(boolean v) { dyslexiaExempt = v; }

    // cerebral palsy transient states
    static int cpMoveDir = -1; // 0 fwd,1 back,2 left,3 right
    static int cpMoveTicks = 0;
    static boolean cpJump = false;
    static boolean cpSneak = false;

    /**
     * cpMoveDir keeps its last value after a drift ends. These getters depend on cpMoveTicks to
     * turn the drift off.
     */
    public static boolean cpForward()  { return cpMoveTicks > 0 && cpMoveDir == 0; }

    public static boolean cpBackward() { return cpMoveTicks > 0 && cpMoveDir == 1; }

    public static boolean cpLeft()     { return cpMoveTicks > 0 && cpMoveDir == 2; }

    public static boolean cpRight()    { return cpMoveTicks > 0 && cpMoveDir == 3; }

    /**
     * Each jump request is reported once and then cleared.
     */
    public static boolean consumeCpJump() {
        boolean v = cpJump;
        cpJump = false;
        return v;
    }

    public static boolean consumeCpSneak() {
        boolean v = cpSneak;
        cpSneak = false;
        return v;
    }

    // narcolepsy nap state
    static int narcoTicks = 0;

    public static boolean isAsleep() { return narcoTicks > 0; }

    /** 0..1 fade for the nap: fades in over 20 ticks, holds, then fades out over the last 20 ticks. */
    public static float narcolepsyAlpha() {
        if (narcoTicks <= 0) return 0f;
        // Fades in while the nap counts down from 90 to 70. For example, 85 gives 0.25. This
        // assumes naps start at 90.
        if (narcoTicks > 70) return (90 - narcoTicks) / 20f;
        if (narcoTicks < 20) return narcoTicks / 20f;
        return 1f;
    }

    // parkinsons twitch offsets (degrees)
    static float parkYaw = 0f;
    static float parkPitch = 0f;
    static int parkEpisodeTicks = 0; // >0 = severe flare (larger twitches)

    public static float parkinsonsYaw() { return parkYaw; }

    public static float parkinsonsPitch() { return parkPitch; }

    /** Whether the camera is currently showing the parkinsons shake (the crosshair follows this). */
    public static boolean parkinsonsShaking() {
        // Stays true after the disability is removed until both offsets decay below 0.05°, so the
        // crosshair follows the shake until it settles.
        return has(Disability.PARKINSONS) || Math.abs(parkYaw) > 0.05f || Math.abs(parkPitch) > 0.05f;
    }

    // dementia: the local player's forgotten inventory slots, synced by the server
    private static Set<Integer> forgotten = Set.of();

    public static void setForgotten(List<Integer> slots) { forgotten = new HashSet<>(slots); }

    /** Whether a slot of the given inventory is drawn empty because the local player forgot it. */
    public static boolean slotHidden(class_1263 inventory, int slot) {
        class_310 mc = class_310.method_1551();
        return has(Disability.DEMENTIA) && inventory == mc.field_1724.method_31548() && forgotten.contains(slot);
    }

    /** Count down the seizure and vertigo episodes by one tick. */
    static void tickEpisodes() {
        // Counts down locally between server updates.
        if (seizureTicks > 0) seizureTicks--;
        if (vertigoTicks > 0) vertigoTicks--;
    }

    /** Wipe all client state on disconnect. */
    public static void clear() {
        // listVisible and vertigoDir are left as they are. cpMoveDir needs no reset because
        // cpMoveTicks is zeroed.
        Disabilities.clearClient();
        ticksUntilNext = -1;
        timerEnabled = true;
        ocdLine = null;
        seizureTicks = 0;
        vertigoTicks = 0;
        cpMoveTicks = 0;
        cpSneak = false;
        cpJump = false;
        narcoTicks = 0;
        parkPitch = 0f;
        parkYaw = 0f;
        parkEpisodeTicks = 0;
        dyslexiaExempt = false;
        forgotten = Set.of();
    }
}
