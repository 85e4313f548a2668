package com.quaratia.disabilities;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1657;
import net.minecraft.class_3222;

/**
 * Side-aware read access to disability state. On the server we read the
 * authoritative {@link RunState}; on the client we read a mirror populated from
 * the server's sync packets. Feature mixins should call {@link #has} rather than
 * touching either side directly.
 */
public final class Disabilities {
    public static final String MOD_ID = "disabilities";

    private Disabilities() {}

    // Client-side mirror of the server run state, keyed by player UUID.
    private static final Map<UUID, Set<Disability>> CLIENT = new ConcurrentHashMap<>();

    /**
     * @param player either a {@code ServerPlayerEntity} or {@code ClientPlayerEntity}.
     */
    public static boolean has(class_1657 player, Disability d) {
        // A null player reads as having nothing.
        if (player == null) return false;
        // Server players read the authoritative RunState. Any other player is treated as
        // client-side and reads the mirror.
        if (player instanceof class_3222) {
            return RunState.has(player.method_5667(), d);
        }
        return clientHas(player.method_5667(), d);
    }

    /**
     * Ids absent from the mirror read as false.
     */
    public static boolean clientHas(UUID id, Disability d) {
        Set<Disability> s = CLIENT.get(id);
        return s != null && s.contains(d);
    }

    public static Set<Disability> clientSet(UUID id) {
        Set<Disability> s = CLIENT.get(id);
        // Unknown ids get an immutable empty set, and stored sets are unmodifiable. Callers must
        // not try to change either one.
        return s == null ? Set.of() : s;
    }

    public static void setClient(Map<UUID, EnumSet<Disability>> all) {
        // Reconcile in place rather than clearing, so readers on other threads
        // never see the map empty while it is being updated.
        CLIENT.keySet().retainAll(all.keySet());
        for (Map.Entry<UUID, EnumSet<Disability>> e : all.entrySet()) {
            // Each set is copied, so later changes to the caller's EnumSet don't reach the mirror.
            // Copying from an EnumSet also works when it is empty.
            CLIENT.put(e.getKey(), Collections.unmodifiableSet(EnumSet.copyOf(e.getValue())));
        }
    }

    public static void clearClient() {
        CLIENT.clear();
    }

    /**
     * Bit i stands for ordinal i; for example BLIND (0) plus DEAF (2) gives 0b101 = 5. A long
     * holds only 64 bits, and client and server must share the same constant order.
     */
    public static long toMask(Set<Disability> set) {
        long m = 0L;
        for (Disability d : set) m |= 1L << d.ordinal();
        return m;
    }

    public static EnumSet<Disability> fromMask(long mask) {
        EnumSet<Disability> set = EnumSet.noneOf(Disability.class);
        for (Disability d : Disability.values()) {
            // Bits with no matching constant are ignored.
            if ((mask & (1L << d.ordinal())) != 0) set.add(d);
        }
        return set;
    }
}
