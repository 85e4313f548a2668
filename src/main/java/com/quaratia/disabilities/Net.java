/*
 * Defines the four server-to-client payloads, each a record with a namespaced id and a codec that
 * writes and reads its fields. StatePayload carries the full run as parallel lists of player ids
 * and disability bitmasks, plus the timer's remaining ticks and enabled flag. EpisodePayload
 * carries a timed seizure or vertigo burst, OcdLinePayload a single text line and ForgottenPayload
 * a list of inventory slot numbers. DisabilitiesMod registers the ids and codecs at startup, so
 * payload types not registered there cannot be sent.
 */
package com.quaratia.disabilities;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Server-to-client networking payloads.
 */
public final class Net {
    private Net() {}

    /** Full sync of the run: id→mask pairs for every tracked player plus the timer. */
    public record StatePayload(List<UUID> players, List<Long> masks, int ticksLeft, boolean timerEnabled) implements class_8710 {
        public static final class_8710.class_9154<StatePayload> ID = new class_8710.class_9154<StatePayload>(class_2960.method_60655(Disabilities.MOD_ID, "state"));
        /**
         * The writer indexes masks by the players' positions, so masks must be at least as long as
         * players, or encoding fails on a missing index.
         */
        public static final class_9139<class_9129, StatePayload> CODEC = class_9139.method_56437((buf, p) -> {
            // The count is written first so the reader can size its lists and know how many id and
            // mask pairs follow.
            buf.method_10804(p.players.size());
            for (int i = 0; i < p.players.size(); i++) {
                buf.method_10797(p.players.get(i));
                buf.method_52974(p.masks.get(i));
            }
            // Timer fields come after the pairs and the reader takes them in the same order;
            // changing the order on one side only would misread the stream.
            buf.method_10804(p.ticksLeft);
            buf.method_52964(p.timerEnabled);
        }, buf -> {
            int n = buf.method_10816();
            List<UUID> ids = new ArrayList<>(n);
            List<Long> masks = new ArrayList<>(n);
            for (int i = 0; i < n; i++) {
                ids.add(buf.method_10790());
                masks.add(buf.readLong());
            }
            // Both constructor arguments are read in argument order, so ticksLeft is read before
            // timerEnabled, matching the writer.
            return new StatePayload(ids, masks, buf.method_10816(), buf.readBoolean());
        });
        @Override
        public class_8710.class_9154<StatePayload> method_56479() { return ID; }
    }

    /** A timed effect burst. type: 0 = seizure, 1 = vertigo. */
    public record EpisodePayload(int type, int ticks, int dir) implements class_8710 {
        /**
         * These two constants are the only type values this class defines; the codec itself
         * accepts any int.
         */
        public static final int SEIZURE = 0;
        public static final int VERTIGO = 1;

        public static final class_8710.class_9154<EpisodePayload> ID = new class_8710.class_9154<EpisodePayload>(class_2960.method_60655(Disabilities.MOD_ID, "episode"));
        /**
         * The three ints are written and read in the record's field order: type, ticks, then dir.
         */
        public static final class_9139<class_9129, EpisodePayload> CODEC = class_9139.method_56437(
                (buf, p) -> { buf.method_10804(p.type); buf.method_10804(p.ticks); buf.method_10804(p.dir); },
                buf -> new EpisodePayload(buf.method_10816(), buf.method_10816(), buf.method_10816()));
        @Override
        public class_8710.class_9154<EpisodePayload> method_56479() { return ID; }
    }

    /** A line of text for the OCD effect. */
    public record OcdLinePayload(String line) implements class_8710 {
        public static final class_8710.class_9154<OcdLinePayload> ID = new class_8710.class_9154<OcdLinePayload>(class_2960.method_60655(Disabilities.MOD_ID, "ocd_line"));
        public static final class_9139<class_9129, OcdLinePayload> CODEC = class_9139.method_56437(
                (buf, p) -> buf.method_10814(p.line),
                buf -> new OcdLinePayload(buf.method_19772()));
        @Override
        public class_8710.class_9154<OcdLinePayload> method_56479() { return ID; }
    }

    /** The player's forgotten inventory slots, for dementia. */
    public record ForgottenPayload(List<Integer> slots) implements class_8710 {
        public static final class_8710.class_9154<ForgottenPayload> ID = new class_8710.class_9154<ForgottenPayload>(class_2960.method_60655(Disabilities.MOD_ID, "forgotten"));
        /**
         * An empty slot list is written as a lone count of 0, and the reader then returns an empty
         * list.
         */
        public static final class_9139<class_9129, ForgottenPayload> CODEC = class_9139.method_56437((buf, p) -> {
            buf.method_10804(p.slots.size());
            for (int slot : p.slots) buf.method_10804(slot);
        }, buf -> {
            int n = buf.method_10816();
            List<Integer> slots = new ArrayList<>(n);
            for (int i = 0; i < n; i++) slots.add(buf.method_10816());
            return new ForgottenPayload(slots);
        });
        @Override
        public class_8710.class_9154<ForgottenPayload> method_56479() { return ID; }
    }
}
