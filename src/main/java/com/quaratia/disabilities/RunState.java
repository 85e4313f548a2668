/*
 * Keeps the server-wide record of which disabilities each player UUID holds plus a per-player
 * cancer value, and periodically grants every online player one more. tick drives everything: it
 * advances the grant timer while players are online, and it pushes the full state to all clients
 * when something changed or every 20 ticks. It also saves to a text file every 400 ticks. Mutators
 * set the dirty flag so the next tick syncs at once. load must run before saving, since it chooses
 * the save file and resets all state to defaults.
 */
package com.quaratia.disabilities;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5218;
import net.minecraft.server.MinecraftServer;

public final class RunState {
    private RunState() {}

    private static final Random RNG = new Random();
    /**
     * The maps are concurrent, but the EnumSets stored in them are plain sets that are changed in
     * place.
     */
    private static final Map<UUID, EnumSet<Disability>> ACTIVE = new ConcurrentHashMap<>();
    private static final Map<UUID, Double> CANCER_LOST = new ConcurrentHashMap<>();
    /**
     * 12000 ticks, ten minutes at 20 ticks a second.
     */
    private static int intervalTicks = 20 * 60 * 10;
    private static boolean timerEnabled = true;
    /**
     * Ticks since the last grant; it only advances while players are online and the timer is
     * enabled.
     */
    private static int timer = 0;
    /**
     * Null until load resolves it, and save does nothing while it is null.
     */
    private static Path saveFile = null;

    public static boolean has(UUID id, Disability d) {
        EnumSet<Disability> s = ACTIVE.get(id);
        return s != null && s.contains(d);
    }
    public static Set<Disability> active(UUID id) {
        EnumSet<Disability> s = ACTIVE.get(id);
        // A read-only view of the live set, so it reflects later grants and removals.
        return s == null ? Set.of() : Collections.unmodifiableSet(s);
    }

    public static double cancerLost(UUID id) { return CANCER_LOST.getOrDefault(id, 0.0); }
    public static void setCancerLost(UUID id, double v) { CANCER_LOST.put(id, v); dirty = true; }

    /**
     * Clamped so that a timer at or above the interval, for example one loaded from the file,
     * reports 0.
     */
    public static int ticksUntilNext() { return Math.max(0, intervalTicks - timer); }
    public static boolean timerEnabled() { return timerEnabled; }

    /**
     * Lists the disabilities that can still be granted, those implemented and not yet held; it is
     * empty once the player holds every implemented one.
     */
    private static List<Disability> pool(UUID id) {
        EnumSet<Disability> mine = ACTIVE.getOrDefault(id, EnumSet.noneOf(Disability.class));
        List<Disability> pool = new ArrayList<>();
        for (Disability d : Disability.values())
            if (d.implemented && !mine.contains(d)) pool.add(d);
        return pool;
    }

    public static boolean hasNextPending(UUID id) { return !pool(id).isEmpty(); }

    private static EnumSet<Disability> setFor(UUID id) {
        // Stores an empty set on first use, so later adds go straight into ACTIVE.
        return ACTIVE.computeIfAbsent(id, k -> EnumSet.noneOf(Disability.class));
    }

    public static boolean give(UUID id, Disability d) {
        // Unimplemented disabilities are refused, and a duplicate returns false without marking
        // dirty.
        if (d.implemented && setFor(id).add(d)) { dirty = true; return true; }
        return false;
    }

    public static int giveAll(UUID id) {
        int n = 0;
        for (Disability d : Disability.values())
            if (d.implemented && setFor(id).add(d)) n++;
        if (n > 0) dirty = true;
        return n;
    }

    public static boolean remove(UUID id, Disability d) {
        EnumSet<Disability> s = ACTIVE.get(id);
        if (s != null && s.remove(d)) {
            // The cancer value belongs to CANCER, so removing that disability drops the value too.
            if (d == Disability.CANCER) CANCER_LOST.remove(id);
            dirty = true;
            return true;
        }
        return false;
    }

    public static int removeAll(UUID id) {
        EnumSet<Disability> s = ACTIVE.get(id);
        int n = s == null ? 0 : s.size();
        // The emptied set stays in the map, so save still writes this player with an empty list.
        if (s != null) s.clear();
        CANCER_LOST.remove(id);
        if (n > 0) dirty = true;
        return n;
    }

    public static Disability removeRandom(UUID id) {
        EnumSet<Disability> mine = ACTIVE.get(id);
        if (mine == null || mine.isEmpty()) return null;
        // Copied to a list so it can be indexed; removal goes through remove so the CANCER cleanup
        // applies.
        List<Disability> held = new ArrayList<>(mine);
        Disability d = held.get(RNG.nextInt(held.size()));
        remove(id, d);
        return d;
    }

    public static Disability grantRandom(UUID id) {
        List<Disability> pool = pool(id);
        if (pool.isEmpty()) return null;
        Disability d = pool.get(RNG.nextInt(pool.size()));
        setFor(id).add(d);
        dirty = true;
        return d;
    }

    /**
     * The interval and the enabled flag are kept.
     */
    public static void resetAll() {
        ACTIVE.clear();
        CANCER_LOST.clear();
        timer = 0;
        dirty = true;
    }

    public static void setIntervalMinutes(double minutes) {
        // Minutes become ticks with a floor of 20: 0.5 gives 600, 0.01 gives 12, which is raised
        // to 20; the countdown restarts and is re-enabled.
        intervalTicks = Math.max(20, (int) Math.round(minutes * 60.0 * 20.0));
        timer = 0;
        timerEnabled = true;
        dirty = true;
    }

    public static void setTimerEnabled(boolean v) { timerEnabled = v; dirty = true; }

    public static void markDirty() { dirty = true; }

    private static int saveCounter = 0;
    private static int syncCounter = 0;
    private static boolean dirty = false;

    public static void tick(MinecraftServer server) {
        List<class_3222> players = server.method_3760().method_14571();
        if (!players.isEmpty() && timerEnabled) {
            timer++;
            if (timer >= intervalTicks) {
                timer = 0;
                for (class_3222 p : players) {
                    // A player who already holds every implemented disability gets nothing and no
                    // message.
                    Disability d = grantRandom(p.method_5667());
                    if (d != null)
                        p.method_7353(class_2561.method_43470(d.color + "You have developed " + d.displayName + "."), false);
                }
                dirty = true;
            }
        }
        // Sync immediately on changes, otherwise once a second; save every 20 seconds
        if (dirty || ++syncCounter >= 20) { syncCounter = 0; dirty = false; sync(server); }
        // Saving follows its own 400-tick cycle whether or not anything changed.
        if (++saveCounter >= 400) { saveCounter = 0; save(); }
    }

    public static void sync(MinecraftServer server) {
        // ids and masks are parallel lists, with entry i of masks belonging to entry i of ids, and
        // every client gets the same payload covering all online players.
        List<UUID> ids = new ArrayList<>();
        List<Long> masks = new ArrayList<>();
        for (class_3222 p : server.method_3760().method_14571()) {
            ids.add(p.method_5667());
            masks.add(Disabilities.toMask(active(p.method_5667())));
        }
        Net.StatePayload payload = new Net.StatePayload(ids, masks, ticksUntilNext(), timerEnabled);
        for (class_3222 p : server.method_3760().method_14571())
            ServerPlayNetworking.send(p, payload);
    }

    public static void load(MinecraftServer server) {
        // Resets to defaults first, so a missing or partly unreadable file leaves a fresh run.
        ACTIVE.clear();
        CANCER_LOST.clear();
        timer = 0;
        intervalTicks = 20 * 60 * 10;
        timerEnabled = true;
        try { saveFile = server.method_27050(class_5218.field_24188).resolve("disabilities-run.txt"); }
        catch (Exception e) { saveFile = null; return; }
        if (!Files.exists(saveFile)) return;
        // A read error stops parsing but keeps what the earlier lines set.
        try {
            for (String line : Files.readAllLines(saveFile)) {
                int eq = line.indexOf('=');
                // Checked before the generic key=value branch, because these lines contain '='
                // too.
                if (line.startsWith("p=")) {
                    // p=<uuid>|<comma-separated disabilities>|<cancer lost>
                    String[] parts = line.substring(2).split("\\|", -1);
                    if (parts.length < 2) continue;
                    UUID id;
                    try { id = UUID.fromString(parts[0].trim()); } catch (Exception e) { continue; }
                    EnumSet<Disability> set = EnumSet.noneOf(Disability.class);
                    for (String n : parts[1].split(",")) {
                        if (n.isBlank()) continue;
                        try {
                            Disability d = Disability.valueOf(n.trim());
                            // Unknown names and ones not implemented are dropped silently.
                            if (d.implemented) set.add(d);
                        } catch (IllegalArgumentException ignored) {}
                    }
                    // A later line for the same UUID replaces the earlier set.
                    ACTIVE.put(id, set);
                    if (parts.length > 2 && !parts[2].isBlank()) {
                        try { CANCER_LOST.put(id, Double.parseDouble(parts[2].trim())); } catch (Exception ignored) {}
                    }
                } else if (eq > 0) {
                    String k = line.substring(0, eq).trim(), v = line.substring(eq + 1).trim();
                    switch (k) {
                        case "timer" -> timer = parseInt(v, 0);
                        // Unparsable numbers fall back to 0 for timer and the ten-minute default
                        // for interval; no 20-tick floor is applied here.
                        case "interval" -> intervalTicks = parseInt(v, 20 * 60 * 10);
                        case "timerEnabled" -> timerEnabled = Boolean.parseBoolean(v);
                    }
                }
            }
        } catch (Exception ignored) {}
    }

    public static void save() {
        if (saveFile == null) return;
        StringBuilder sb = new StringBuilder();
        sb.append("timer=").append(timer).append('\n')
          .append("interval=").append(intervalTicks).append('\n')
          .append("timerEnabled=").append(timerEnabled).append('\n');
        // Iterates a copy of the map, so the loop runs over a fixed set of entries.
        for (var e : new HashMap<>(ACTIVE).entrySet()) {
            sb.append("p=").append(e.getKey()).append('|');
            boolean first = true;
            // An EnumSet iterates in declaration order, and names are written exactly as valueOf
            // in load expects them.
            for (Disability d : e.getValue()) {
                if (!first) sb.append(',');
                sb.append(d.name());
                first = false;
            }
            // Players without a cancer value get 0.0, which load then stores for them.
            sb.append('|').append(CANCER_LOST.getOrDefault(e.getKey(), 0.0)).append('\n');
        }
        // A failed write is ignored, and the next attempt comes on the following 400-tick save.
        try { Files.writeString(saveFile, sb.toString()); } catch (Exception ignored) {}
    }

    /**
     * Any text Integer.parseInt rejects yields def.
     */
    private static int parseInt(String s, int def) { try { return Integer.parseInt(s); } catch (Exception e) { return def; } }
}
