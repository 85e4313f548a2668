/*
 * Runs once per server tick over every listed player and applies each disability that RunState
 * reports, using attribute modifiers, status effects, damage from the mod's own damage types,
 * inventory edits and payloads to the client. Per-player mutable state lives in an Effects object
 * kept in a concurrent map keyed by UUID; of creates it lazily and forget drops it.
 * trackConsumption runs first in each player's pass, so finished and ateCakeSlice are set before
 * the diabetes and lactose handlers read them. afterDamage is an outside hook that can start a
 * seizure and shares the seizure counters with the tick handler. Payloads go out when an episode
 * starts or is cut short, or when the HUD line or the forgotten set changes.
 */
package com.quaratia.disabilities;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1542;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1723;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3468;
import net.minecraft.class_3481;
import net.minecraft.class_4081;
import net.minecraft.class_4466;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_8110;
import net.minecraft.server.MinecraftServer;

public final class ServerEffects {
    private ServerEffects() {}

    /**
     * Shared by every chance roll. Each roll is nextInt(n) == 0, a 1-in-n chance per tick; for
     * example, 1500 for vertigo gives an average of one episode every 75 seconds at 20 ticks per
     * second.
     */
    private static final Random RNG = new Random();

    /**
     * Mutable per-player state that persists across ticks. It lives only in STATE and starts fresh
     * after forget.
     */
    public static final class Effects {
        /**
         * -1 is below any possible target (6 to 20), so the first handleCancer pass always writes
         * the max-health base value.
         */
        double appliedMaxHp = -1;

        /**
         * Snapshot of the previous tick's item use. trackConsumption compares it with the current
         * tick to detect a use that ran to completion.
         */
        boolean prevUsingItem = false;
        int prevUseTimeLeft = 0;
        class_1792 prevUseItem = null;
        /**
         * Holds the item finished on this tick only. It is reset to null at the start of every
         * trackConsumption call.
         */
        class_1792 finished = null;
        /**
         * Set when the player ate a cake slice this tick. Cake is eaten without item use,
         * so it is detected through the cake-slice stat instead of the generic consumption tracking.
         */
        int lastCakeSlices = -1;
        /**
         * lastCakeSlices holds the stat value seen on the previous tick and is -1 until the first
         * read, so the first tick never counts as eating cake.
         */
        boolean ateCakeSlice = false;

        /**
         * Kept as a double so that fractional per-tick drain and refill add up; -1 means it has
         * not been seeded from the player's max air yet.
         */
        double lungAir = -1;
        /**
         * Counts consecutive ticks spent at zero air; it is reset whenever air is above zero.
         */
        int asthmaDmgTimer = 0;
        /**
         * Throttles the pollen scan to every 10th tick.
         */
        int pollenTimer = 0;

        /**
         * Remaining seizure ticks, where 0 means no seizure. The respawn guard blocks seizures for
         * 100 ticks after the player is dead or at zero health.
         */
        int seizureTicks = 0;
        int seizureRespawnGuard = 0;
        int vertigoTicks = 0;

        /**
         * Dementia: indices into the player's own inventory that the client draws as empty.
         */
        final Set<Integer> forgotten = new HashSet<>();

        /**
         * sentOcdLine is the last HUD line sent, so pushOcdLine can skip sending identical lines.
         */
        final OcdTasks ocd = new OcdTasks();
        String sentOcdLine = null;

        boolean seizing() {
            return seizureTicks > 0;
        }
    }

    /**
     * computeIfAbsent on a ConcurrentHashMap is atomic, so only one Effects object is created per
     * UUID.
     */
    private static final Map<UUID, Effects> STATE = new ConcurrentHashMap<>();

    /**
     * Never returns null; the first call for an id creates and stores empty state.
     */
    public static Effects of(UUID id) {
        return STATE.computeIfAbsent(id, k -> new Effects());
    }

    /**
     * After removal, the next call to of returns fresh defaults, so appliedMaxHp and lungAir go
     * back to their -1 sentinels.
     */
    public static void forget(UUID id) {
        STATE.remove(id);
    }

    /**
     * Modifier identifiers. toggleModifier and handleLeg test presence by id, so each id must be
     * unique on its attribute or the toggles would interfere.
     */
    private static final class_2960 SHORT_ID = class_2960.method_60655(Disabilities.MOD_ID, "short");
    private static final class_2960 LEG_ID = class_2960.method_60655(Disabilities.MOD_ID, "amputated_leg");

    private static final class_2960 ARTHRITIS_ATTACK_ID = class_2960.method_60655(Disabilities.MOD_ID, "arthritis_attack");
    private static final class_2960 ARTHRITIS_MINE_ID = class_2960.method_60655(Disabilities.MOD_ID, "arthritis_mine");
    private static final class_2960 SHORT_BLOCK_REACH_ID = class_2960.method_60655(Disabilities.MOD_ID, "short_block_reach");
    private static final class_2960 SHORT_ENTITY_REACH_ID = class_2960.method_60655(Disabilities.MOD_ID, "short_entity_reach");
    private static final class_2960 BRITTLE_MULT_ID = class_2960.method_60655(Disabilities.MOD_ID, "brittle_mult");
    private static final class_2960 BRITTLE_SAFE_ID = class_2960.method_60655(Disabilities.MOD_ID, "brittle_safe");

    /**
     * Damage type keys in the mod's namespace. The *Source helpers look them up in the world's
     * registry each time they are called.
     */
    private static final class_5321<class_8110> SEIZURE_DAMAGE = class_5321.method_29179(
            class_7924.field_42534, class_2960.method_60655(Disabilities.MOD_ID, "seizure"));

    private static final class_5321<class_8110> LACTOSE_DAMAGE = class_5321.method_29179(
            class_7924.field_42534, class_2960.method_60655(Disabilities.MOD_ID, "lactose"));

    private static final class_5321<class_8110> ASTHMA_DAMAGE = class_5321.method_29179(
            class_7924.field_42534, class_2960.method_60655(Disabilities.MOD_ID, "asthma"));

    private static final class_5321<class_8110> DIABETES_DAMAGE = class_5321.method_29179(
            class_7924.field_42534, class_2960.method_60655(Disabilities.MOD_ID, "diabetes"));

    public static void tick(MinecraftServer server) {
        // Iterates a copy of the player list, so changes made to the list while handlers run do
        // not affect this loop.
        for (class_3222 sp : new ArrayList<>(server.method_3760().method_14571())) {
            // Players whose method_51469 is not a class_3218 are skipped; sw is passed on to the
            // handlers that need the world.
            if (!(sp.method_51469() instanceof class_3218 sw)) continue;

            Effects st = of(sp.method_5667());

            // Must come before handleDiabetes and handleLactose, which read the finished and
            // ateCakeSlice values it sets.
            trackConsumption(sp, st);

            handleBlind(sp);
            handleShort(sp);
            handleLeg(sp);
            handleCancer(sp, st);
            handleOffhand(sp, sw);
            handleDiabetes(sp, sw, st);
            handleLactose(sp, sw, st);
            handleSeizures(sp, sw, st);
            handleDementia(sp);
            handleForgotten(sp, st);
            handleAsthma(sp, sw, st);
            handlePollen(sp, sw, st);
            handleArthritis(sp);
            handleBrittleBones(sp);
            handleVertigo(sp, st);

            // The OCD state ticks first, so the pushed line reflects this tick's state.
            st.ocd.tick(sp, sw);
            pushOcdLine(sp, st);
        }
    }

    /**
     * Starts a seizure only when more than 4 damage was taken and a 1-in-2 roll succeeds. For
     * example, 5 damage has a 50% chance and exactly 4 has none. Nothing happens during a seizure,
     * while the respawn guard is active, or when method_29504 is true.
     */
    public static void afterDamage(class_1309 entity, class_1282 source, float base, float taken, boolean blocked) {
        if (!(entity instanceof class_3222 sp)) return;
        if (!RunState.has(sp.method_5667(), Disability.SEIZURES)) return;
        Effects st = of(sp.method_5667());
        if (st.seizing() || st.seizureRespawnGuard > 0 || sp.method_29504()) return;
        if (taken > 4f && RNG.nextInt(2) == 0) startSeizure(sp, st);
    }

    /**
     * A null line is sent as an empty string. The line is sent only when it differs from the last
     * one sent.
     */
    private static void pushOcdLine(class_3222 sp, Effects st) {
        String line = st.ocd.hudLine();
        if (Objects.equals(line, st.sentOcdLine)) return;
        st.sentOcdLine = line;
        ServerPlayNetworking.send(sp, new Net.OcdLinePayload(line == null ? "" : line));
    }

    /**
     * The three modifiers follow one flag: -0.1667 on field_47760 and -0.5 on each of the two
     * reach attributes, all with op field_6328.
     */
    private static void handleShort(class_3222 sp) {
        boolean want = RunState.has(sp.method_5667(), Disability.SHORT);
        toggleModifier(sp.method_5996(class_5134.field_47760), SHORT_ID, want, -0.1667,
                class_1322.class_1323.field_6328);
        toggleModifier(sp.method_5996(class_5134.field_47758), SHORT_BLOCK_REACH_ID, want,
                -0.5, class_1322.class_1323.field_6328);
        toggleModifier(sp.method_5996(class_5134.field_47759), SHORT_ENTITY_REACH_ID, want,
                -0.5, class_1322.class_1323.field_6328);
    }

    /**
     * Adds 1.0 with op field_6331 on field_49077 and -1.5 with op field_6328 on field_49079. Both
     * modifiers are removed together once the disability is gone.
     */
    private static void handleBrittleBones(class_3222 sp) {
        boolean want = RunState.has(sp.method_5667(), Disability.BRITTLE_BONES);
        toggleModifier(sp.method_5996(class_5134.field_49077), BRITTLE_MULT_ID, want, 1.0,
                class_1322.class_1323.field_6331);
        toggleModifier(sp.method_5996(class_5134.field_49079), BRITTLE_SAFE_ID, want, -1.5,
                class_1322.class_1323.field_6328);
    }

    /**
     * An episode lasts 160 ticks with a random direction of 1 or -1. If the disability is removed
     * mid-episode, a zero-length payload ends the episode on the client. An episode that runs to
     * zero ends without a payload, since the client was already told it lasts 160 ticks.
     */
    private static void handleVertigo(class_3222 sp, Effects st) {
        if (!RunState.has(sp.method_5667(), Disability.VERTIGO)) {
            if (st.vertigoTicks > 0) {
                st.vertigoTicks = 0;
                ServerPlayNetworking.send(sp, new Net.EpisodePayload(Net.EpisodePayload.VERTIGO, 0, 1));
            }
            return;
        }
        if (st.vertigoTicks > 0) {
            st.vertigoTicks--;
            // The effect is re-applied for 100 ticks on every episode tick, so it outlasts the
            // episode by up to 100 ticks.
            sp.method_6092(new class_1293(class_1294.field_5916, 100, 0));
        } else if (RNG.nextInt(1500) == 0) {
            st.vertigoTicks = 160;
            int dir = RNG.nextBoolean() ? 1 : -1;
            ServerPlayNetworking.send(sp, new Net.EpisodePayload(Net.EpisodePayload.VERTIGO, 160, dir));
        }
    }

    private static void handleBlind(class_3222 sp) {
        if (RunState.has(sp.method_5667(), Disability.BLIND)) {
            // Re-applied every tick for 40 ticks, so the effect lapses at most 40 ticks after the
            // disability is removed.
            sp.method_6092(new class_1293(
                    class_1294.field_5919, 40, 0, false, false, false));
        }
    }

    /**
     * Same add-or-remove logic as toggleModifier, written inline, with -1 and op field_6331 on
     * field_23719.
     */
    private static void handleLeg(class_3222 sp) {
        class_1324 inst = sp.method_5996(class_5134.field_23719);
        if (inst == null) return;
        boolean want = RunState.has(sp.method_5667(), Disability.AMPUTATED_LEG);
        boolean has = inst.method_6196(LEG_ID);
        if (want && !has) {
            inst.method_26835(new class_1322(
                    LEG_ID, -1, class_1322.class_1323.field_6331));
        } else if (!want && has) {
            inst.method_6200(LEG_ID);
        }
    }

    /**
     * Each tick with cancer has a 1-in-2700 chance to add one lost point. The maximum health
     * target is 20 minus the lost points, never below 6, or 20 without cancer.
     */
    private static void handleCancer(class_3222 sp, Effects st) {
        class_1324 inst = sp.method_5996(class_5134.field_23716);
        if (inst == null) return;
        UUID id = sp.method_5667();
        boolean active = RunState.has(id, Disability.CANCER);

        if (active && RNG.nextInt(2700) == 0) {
            double lost = RunState.cancerLost(id);
            // Adds a point only while 20 - lost > 6, so lost stops at 14. For example, at lost 13
            // the check is 7 > 6 and lost becomes 14; at lost 14 the check is 6 > 6, which fails.
            if (20 - lost > 6) RunState.setCancerLost(id, lost + 1);
        }

        double target = active ? Math.max(6, 20 - RunState.cancerLost(id)) : 20;
        // The base value is written only when the target changes, not on every tick.
        if (st.appliedMaxHp != target) {
            inst.method_6192(target);
            st.appliedMaxHp = target;
            // When maximum health drops below current health, current health is lowered to the new
            // maximum.
            if (sp.method_6032() > sp.method_6063()) sp.method_6033(sp.method_6063());
        }
    }

    private static void handleOffhand(class_3222 sp, class_3218 sw) {
        if (!RunState.has(sp.method_5667(), Disability.AMPUTATED_OFFHAND)) return;
        class_1799 off = sp.method_6079();
        if (off.method_7960()) return;
        if (RunState.has(sp.method_5667(), Disability.KLEPTOMANIA)) {
            // Works on a copy, with the offhand cleared first so the insertion can't merge into it;
            // whatever is left of the copy goes back to the offhand, and an empty copy leaves it empty.
            class_1799 moving = off.method_7972();
            sp.method_5673(class_1304.field_6171, class_1799.field_8037);
            sp.method_31548().method_7394(moving);
            sp.method_5673(class_1304.field_6171, moving.method_7960() ? class_1799.field_8037 : moving);
            // Calls method_7623 on the player's own handler after the inventory edit, as
            // handleDementia also does.
            sp.field_7498.method_7623();
            return;
        }
        // The offhand stack is copied into a dropped entity half a block above the player's
        // position, and only then is the offhand cleared.
        class_1542 drop = new class_1542(sw, sp.method_23317(), sp.method_23318() + 0.5, sp.method_23321(), off.method_7972());
        drop.method_6988();
        sw.method_8649(drop);
        sp.method_5673(class_1304.field_6171, class_1799.field_8037);
    }

    /**
     * An item counts as finished when it was in use on the previous tick with at most 1 tick left
     * and is no longer in use now. A use stopped early leaves more than 1 tick and does not count.
     * prevUseItem is not cleared when use stops, but prevUsingItem keeps it from matching again.
     */
    private static void trackConsumption(class_3222 sp, Effects st) {
        st.finished = null;
        boolean using = sp.method_6115();

        // Reads the stat counter used for cake slices. A rise since the previous tick means a
        // slice was eaten.
        int cakeSlices = sp.method_14248().method_15024(class_3468.field_15419, class_3468.field_15369);
        st.ateCakeSlice = st.lastCakeSlices >= 0 && cakeSlices > st.lastCakeSlices;
        st.lastCakeSlices = cakeSlices;

        if (st.prevUsingItem && !using && st.prevUseTimeLeft <= 1 && st.prevUseItem != null) {
            st.finished = st.prevUseItem;
        }
        if (using) {
            st.prevUseTimeLeft = sp.method_6014();
            st.prevUseItem = sp.method_6030().method_7909();
        }
        st.prevUsingItem = using;
    }

    /**
     * Cake always deals 20; otherwise the damage is the Sugar tier of the finished item, and 0 (no
     * item, or an unlisted item) deals none.
     */
    private static void handleDiabetes(class_3222 sp, class_3218 sw, Effects st) {
        if (!RunState.has(sp.method_5667(), Disability.DIABETES) || sp.method_29504()) return;
        float damage = st.ateCakeSlice ? 20: Sugar.damageFor(st.finished);
        if (damage > 0) sp.method_64397(sw, diabetesSource(sw), damage);
    }

    private static class_1282 diabetesSource(class_3218 sw) {
        return new class_1282(sw.method_30349().method_30530(class_7924.field_42534)
                .method_46747(DIABETES_DAMAGE));
    }

    private static void handleLactose(class_3222 sp, class_3218 sw, Effects st) {
        if (!RunState.has(sp.method_5667(), Disability.LACTOSE_INTOLERANCE) || sp.method_29504()) return;
        // Cake or field_8103 deals Float.MAX_VALUE damage. field_8103 is also in Sugar's LOW tier,
        // so a player with both disabilities takes the diabetes damage first.
        if (st.ateCakeSlice || st.finished == class_1802.field_8103) {
            sp.method_64397(sw, lactoseSource(sw), Float.MAX_VALUE);
        }
    }

    private static class_1282 lactoseSource(class_3218 sw) {
        return new class_1282(sw.method_30349().method_30530(class_7924.field_42534)
                .method_46747(LACTOSE_DAMAGE));
    }

    /**
     * The checks run in order: dead or zero health, then the respawn guard, then the disability
     * flag. The guard is reset to 100 on every tick the player is dead, so it only starts counting
     * down afterward.
     */
    private static void handleSeizures(class_3222 sp, class_3218 sw, Effects st) {
        if (sp.method_29504() || sp.method_6032() <= 0) {
            if (st.seizing()) stopSeizure(sp, st);
            st.seizureRespawnGuard = 100;
            return;
        }

        if (st.seizureRespawnGuard > 0) {
            st.seizureRespawnGuard--;
            if (st.seizing()) stopSeizure(sp, st);
            return;
        }

        if (!RunState.has(sp.method_5667(), Disability.SEIZURES)) {
            if (st.seizing()) stopSeizure(sp, st);
            return;
        }

        if (st.seizing()) {
            // The check comes before the decrement, so an 80-tick seizure sees the values 80 down
            // to 1 and hits at 72, 60, 48, 36, 24 and 12: six hits of 2, or 12 damage. It ends at
            // zero without a stop payload.
            if (st.seizureTicks % 12 == 0) sp.method_64397(sw, seizureSource(sw), 2f);
            st.seizureTicks--;
            return;
        }

        // Without a trigger, no seizure starts. With a trigger (the method_7586 value below 10, or
        // a matching effect), the chance is 1 in 200 per tick.
        boolean lowHunger = sp.method_7344().method_7586() < 10;
        if ((lowHunger || hasHarmfulEffect(sp)) && RNG.nextInt(200) == 0) startSeizure(sp, st);
    }

    /**
     * Returns true for the first active effect whose method_5592 is true and whose category is
     * field_18272.
     */
    private static boolean hasHarmfulEffect(class_3222 sp) {
        for (class_1293 effect : sp.method_6026())
            if (effect.method_5592() &&
                    effect.method_5579().comp_349().method_18792() == class_4081.field_18272)
                return true;

        return false;
    }

    private static void startSeizure(class_3222 sp, Effects st) {
        st.seizureTicks = 80;
        ServerPlayNetworking.send(sp, new Net.EpisodePayload(Net.EpisodePayload.SEIZURE, 80, 0));
    }

    private static void stopSeizure(class_3222 sp, Effects st) {
        st.seizureTicks = 0;
        ServerPlayNetworking.send(sp, new Net.EpisodePayload(Net.EpisodePayload.SEIZURE, 0, 0));
    }

    private static class_1282 seizureSource(class_3218 sw) {
        return new class_1282(sw.method_30349().method_30530(class_7924.field_42534)
                .method_46747(SEIZURE_DAMAGE));
    }

    /**
     * With a 1-in-1200 chance per tick, removes one item from a random non-empty stack among the
     * slots of the player's own handler and the cursor stack of field_7512. Each non-empty stack
     * is equally likely to be picked, whatever its count.
     */
    private static void handleDementia(class_3222 sp) {
        if (!RunState.has(sp.method_5667(), Disability.DEMENTIA)) return;
        if (RNG.nextInt(1200) != 0) return;

        List<class_1799> candidates = new ArrayList<>();
        class_1723 handler = sp.field_7498;
        // slot 0 is the crafting result
        for (int i = 1; i < handler.field_7761.size(); i++) {
            class_1799 s = handler.method_7611(i).method_7677();
            if (!s.method_7960()) candidates.add(s);
        }

        class_1799 cursor = sp.field_7512.method_34255();
        if (!cursor.method_7960()) candidates.add(cursor);

        if (candidates.isEmpty()) return;

        // Shrinks the stack object in place, so a stack of 1 becomes empty in its slot.
        candidates.get(RNG.nextInt(candidates.size())).method_7934(1);
        sp.field_7498.method_7623();
        // The currently open handler is also updated when it is not the player's own handler.
        if (sp.field_7512 != sp.field_7498) sp.field_7512.method_7623();
    }

    /**
     * This roll is separate from handleDementia's item loss. It marks one random non-empty
     * inventory index that is not already forgotten. When the disability is removed, the set is
     * cleared and sent once.
     */
    private static void handleForgotten(class_3222 sp, Effects st) {
        if (!RunState.has(sp.method_5667(), Disability.DEMENTIA)) {
            if (!st.forgotten.isEmpty()) {
                st.forgotten.clear();
                sendForgotten(sp, st);
            }
            return;
        }
        if (RNG.nextInt(1200) != 0) return;
        class_1661 inv = sp.method_31548();
        List<Integer> candidates = new ArrayList<>();
        for (int i = 0; i < inv.method_5439(); i++)
            if (!inv.method_5438(i).method_7960() && !st.forgotten.contains(i)) candidates.add(i);
        if (candidates.isEmpty()) return;
        st.forgotten.add(candidates.get(RNG.nextInt(candidates.size())));
        sendForgotten(sp, st);
    }

    private static void sendForgotten(class_3222 sp, Effects st) {
        // Sends a list copy of the set, so later changes to the set do not alter the payload.
        ServerPlayNetworking.send(sp, new Net.ForgottenPayload(new ArrayList<>(st.forgotten)));
    }

    /** A click on a forgotten slot of the player's own inventory finds it again. */
    public static void dementiaClicked(class_3222 sp, class_1703 handler, int slotIndex, int button, class_1713 actionType) {
        // Out-of-range indices, such as negative ones, are ignored.
        if (slotIndex < 0 || slotIndex >= handler.field_7761.size()) return;
        var slot = handler.method_7611(slotIndex);
        Effects st = of(sp.method_5667());
        // Only slots backed by the player's own inventory count. remove returns true only if the
        // index was forgotten, so a payload is sent only when the set changes.
        if (slot.field_7871 == sp.method_31548() && st.forgotten.remove(slot.method_34266())) sendForgotten(sp, st);
    }

    /**
     * Every 10th tick, scans the 5x5x5 cube centred on the player for blocks in tag field_20339.
     * If none are found, it checks for class_4466 entities within 2 blocks that pass method_21784.
     * A match applies field_5899 for 100 ticks, which the next scans keep refreshing.
     */
    private static void handlePollen(class_3222 sp, class_3218 sw, Effects st) {
        if (!RunState.has(sp.method_5667(), Disability.POLLEN_ALLERGY)) return;
        if (++st.pollenTimer < 10) return;
        st.pollenTimer = 0;

        boolean near = false;
        class_2338 c = sp.method_24515();
        for (class_2338 p : class_2338.method_10097(c.method_10069(-2, -2, -2), c.method_10069(2, 2, 2))) {
            if (sw.method_8320(p).method_26164(class_3481.field_20339)) {
                near = true;
                break;
            }
        }

        if (!near)
            near = !sw.method_8390(class_4466.class, sp.method_5829().method_1014(2.0), class_4466::method_21784).isEmpty();

        if (near) sp.method_6092(new class_1293(class_1294.field_5899, 100, 0));
    }

    private static void handleArthritis(class_3222 sp) {
        boolean want = RunState.has(sp.method_5667(), Disability.ARTHRITIS);
        // Both modifiers use -0.4 with op field_6331 and follow the same flag.
        toggleModifier(sp.method_5996(class_5134.field_23723), ARTHRITIS_ATTACK_ID, want, -0.4,
                class_1322.class_1323.field_6331);
        toggleModifier(sp.method_5996(class_5134.field_49076), ARTHRITIS_MINE_ID, want, -0.4,
                class_1322.class_1323.field_6331);
    }

    /**
     * Does nothing if the attribute is missing or the modifier already matches want, so it is safe
     * to call on every tick.
     */
    private static void toggleModifier(class_1324 inst, class_2960 id, boolean want,
                                       double value, class_1322.class_1323 op) {
        if (inst == null) return;
        boolean has = inst.method_6196(id);
        if (want && !has) {
            inst.method_26835(new class_1322(id, value, op));
        } else if (!want && has) {
            inst.method_6200(id);
        }
    }

    /**
     * Out of the water, the mod's own air value replaces the game's. When method_5624 is true, air
     * drains at max/10 per second; otherwise it refills at the same rate. For example, max 300
     * gives 1.5 per tick, so full air empties in 200 ticks. At zero air, 2 damage is dealt every
     * 20 ticks.
     */
    private static void handleAsthma(class_3222 sp, class_3218 sw, Effects st) {
        if (!RunState.has(sp.method_5667(), Disability.ASTHMA)) {
            st.lungAir = -1;
            st.asthmaDmgTimer = 0;
            return;
        }
        // These cases return without updating lungAir, so it keeps its value until they end.
        if (sp.method_29504() || sp.method_7325() || sp.method_68878()) return;

        int max = sp.method_5748();
        // When method_5869 is true, the mod takes over the game's air value and resets the damage
        // timer, so leaving that state continues from the same amount of air.
        if (sp.method_5869()) {
            st.lungAir = sp.method_5669();
            st.asthmaDmgTimer = 0;
            return;
        }
        if (st.lungAir < 0) st.lungAir = max;

        double perTick = (max / 10.0) / 20.0;
        st.lungAir = Math.max(0, Math.min(max, st.lungAir + (sp.method_5624() ? -perTick : perTick)));
        // The fractional value is rounded when written, so 1.5 shows as 2.
        sp.method_5855((int) Math.round(st.lungAir));

        if (st.lungAir > 0) {
            st.asthmaDmgTimer = 0;
            return;
        }
        if (++st.asthmaDmgTimer >= 20) {
            st.asthmaDmgTimer = 0;
            sp.method_64397(sw, asthmaSource(sw), 2f);
        }
    }

    private static class_1282 asthmaSource(class_3218 sw) {
        return new class_1282(sw.method_30349().method_30530(class_7924.field_42534)
                .method_46747(ASTHMA_DAMAGE));
    }
}
