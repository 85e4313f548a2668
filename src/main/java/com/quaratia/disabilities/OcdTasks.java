/*
 * Runs one player's repeating compulsion task: after a cooldown it assigns a random count of
 * placing, mining, jumping or crouching, then checks a progress counter each tick. Reaching the
 * count exactly within the 200-tick countdown gives a 60-tick grace phase. Missing the countdown
 * starts repeated damage that lasts until the count is reached. Going over the count in any phase
 * deals one larger hit and schedules the next task. tick must run every tick, onBlockBroken must
 * be fed block breaks, and hudLine returns the text built at the end of the last tick.
 */
package com.quaratia.disabilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.class_1282;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3468;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

public final class OcdTasks {
    private static final Random RNG = new Random();
    /**
     * Only these blocks are counted by assignMine, so a MINE task always names one of them.
     */
    private static final class_2248[] MINE_WHITELIST = {
        class_2246.field_10515, class_2246.field_10566, class_2246.field_10219, class_2246.field_10253,
        class_2246.field_28685, class_2246.field_10102, class_2246.field_10534, class_2246.field_10255,
        class_2246.field_10114, class_2246.field_22090, class_2246.field_37576, class_2246.field_10460,
        class_2246.field_28681, class_2246.field_10491
    };
    private enum Kind { PLACE, MINE, JUMP, CROUCH }

    /**
     * Null means no task is assigned; delta then returns 0 and describe returns an empty string.
     */
    private Kind kind = null;
    private class_1792 placeItem = null;
    private class_2248 mineBlock = null;
    /**
     * baseline is the counter value taken at assignment, so delta measures only progress made
     * after it; ticksLeft and graceTicks count down in ticks.
     */
    private int target = 0, baseline = 0, ticksLeft = 0, graceTicks = 0;
    private boolean punishing = false;
    private int punishDmgTimer = 0;
    private int cooldown = 0;
    private int mineProgress = 0;
    /**
     * overdid sets this to 60 and clear never touches it, so the violated HUD line outlives the
     * task reset that follows an overshoot.
     */
    private int violatedTicks = 0;
    private String hudLine = null;
    public String hudLine() { return hudLine; }
    /**
     * Records whether OCD was held on the previous tick, so gaining it again starts a fresh
     * 300-tick cooldown.
     */
    private boolean wasActive = false;
    /**
     * Never reset; CROUCH tasks subtract a baseline taken from it instead.
     */
    private int sneakCount = 0;
    private boolean wasSneaking = false;

    public void onBlockBroken(class_2248 b) {
        // MINE progress comes only from these reports; while another kind or no task is active,
        // mineBlock is null and breaks are ignored.
        if (mineBlock != null && b == mineBlock) mineProgress++;
    }

    public void tick(class_3222 sp, class_3218 sw) {
        // Count each press of the sneak key once, on its rising edge
        boolean nowSneaking = sp.method_5715();
        if (nowSneaking && !wasSneaking) sneakCount++;
        wasSneaking = nowSneaking;
        // The HUD is built after the phase update, so it shows the state this tick ended in.
        tickInternal(sp, sw);
        updateHud(sp);
    }

    private void tickInternal(class_3222 sp, class_3218 sw) {
        // Decremented before the OCD check, so the violated message fades one tick at a time
        // whatever branch runs below.
        if (violatedTicks > 0) violatedTicks--;
        // Losing the disability wipes the task and the violated message at once.
        if (!RunState.has(sp.method_5667(), Disability.OCD)) {
            clear(); violatedTicks = 0; wasActive = false; return;
        }
        if (!wasActive) { wasActive = true; cooldown = 300; }
        // While sp.method_29504() is true nothing advances; a task in countdown, punishment or
        // grace is dropped and followed by a 600-tick cooldown, while a plain cooldown just waits.
        if (sp.method_29504()) { if (ticksLeft > 0 || graceTicks > 0 || punishing) { clear(); cooldown = 600; } return; }

        // Task phases: grace after completion, then punishment, then the countdown, then cooldown before the next task
        if (graceTicks > 0) {
            // Overshooting is still checked during grace, so extra actions after finishing count
            // as a violation.
            if (delta(sp) > target) { overdid(sp, sw); scheduleNext(); return; }
            if (--graceTicks == 0) scheduleNext();
            return;
        }
        if (punishing) {
            int d = delta(sp);
            if (d > target) { overdid(sp, sw); scheduleNext(); return; }
            if (d == target) { punishing = false; graceTicks = 60; return; }
            // Punishment hits for 2 every 20 ticks until the exact count is reached or exceeded.
            if (++punishDmgTimer >= 20) {
                punishDmgTimer = 0;
                sp.method_64397(sw, source(sw, OCD_DAMAGE), 2f);
            }
            return;
        }
        if (ticksLeft > 0) {
            int d = delta(sp);
            if (d > target) { overdid(sp, sw); scheduleNext(); return; }
            if (d == target) { ticksLeft = 0; graceTicks = 60; return; }
            ticksLeft--;
            // punishDmgTimer starts at 0, so the first punishment hit lands 20 ticks after the
            // countdown ends.
            if (ticksLeft <= 0) { punishing = true; punishDmgTimer = 0; }
            return;
        }
        // The cooldown only runs while no phase is active; when it is used up a task is assigned,
        // and a failed assignment retries after 200 ticks.
        if (cooldown > 0) { cooldown--; return; }
        if (!assign(sp, sw)) cooldown = 200;
    }

    private void updateHud(class_3222 sp) {
        if (violatedTicks > 0) { hudLine = "§4§lOCD violated"; return; }
        if (graceTicks > 0) { hudLine = "§aOCD satisfied"; return; }
        if (punishing) { hudLine = "§4§lOCD: §f" + describe() + " §7— §f" + delta(sp) + "/" + target + " §4— TAKING DAMAGE"; return; }
        // Seconds round up: ticksLeft 200 gives (200+19)/20 = 10, 21 gives 2 and 1 gives 1, so 0
        // never shows while time remains.
        if (ticksLeft > 0) { hudLine = "§9§lOCD: §f" + describe() + " §7— §f" + delta(sp) + "/" + target + " §7— §cdamage in " + ((ticksLeft + 19) / 20) + "s"; return; }
        // The cooldown has no HUD line, so nothing is shown between tasks.
        hudLine = null;
    }

    /**
     * The next task comes 1200 to 3599 ticks later.
     */
    private void scheduleNext() { clear(); cooldown = 1200 + RNG.nextInt(2400); }

    private void clear() {
        kind = null; placeItem = null; mineBlock = null;
        target = 0; baseline = 0; ticksLeft = 0; graceTicks = 0;
        punishing = false; punishDmgTimer = 0; mineProgress = 0;
    }

    private int delta(class_3222 sp) {
        if (kind == null) return 0;
        return switch (kind) {
            // Example: baseline 40, counter now 43, target 3 gives delta 3, which equals the
            // target and ends the task successfully.
            case PLACE -> sp.method_14248().method_15024(class_3468.field_15372, placeItem) - baseline;
            case MINE -> mineProgress;
            case JUMP -> sp.method_14248().method_15024(class_3468.field_15419, class_3468.field_15428) - baseline;
            case CROUCH -> sneakCount - baseline;
        };
    }

    private String describe() {
        if (kind == null) return "";
        return switch (kind) {
            // placeItem and mineBlock are non-null here because assign only sets kind after the
            // matching assigner filled them in.
            case PLACE -> "Place " + target + " " + placeItem.method_63680().getString();
            case MINE -> "Mine " + target + " " + mineBlock.method_9518().getString();
            case JUMP -> "Jump " + target + " times";
            case CROUCH -> "Crouch " + target + " times";
        };
    }

    // Damage types
    private static final class_5321<class_8110> OCD_DAMAGE =
            class_5321.method_29179(class_7924.field_42534, class_2960.method_60655(Disabilities.MOD_ID, "ocd"));
    private static final class_5321<class_8110> OCD_OVERDID_DAMAGE =
            class_5321.method_29179(class_7924.field_42534, class_2960.method_60655(Disabilities.MOD_ID, "ocd_overdid"));

    private static class_1282 source(class_3218 sw, class_5321<class_8110> key) {
        return new class_1282(sw.method_30349().method_30530(class_7924.field_42534).method_46747(key));
    }

    /**
     * One overshoot costs 10, as much as five punishment hits.
     */
    private void overdid(class_3222 sp, class_3218 sw) {
        violatedTicks = 60;
        sp.method_64397(sw, source(sw, OCD_OVERDID_DAMAGE), 10f);
    }

    /**
     * PLACE and MINE can fail and hand over to the next kind in the shuffled order; JUMP and
     * CROUCH always succeed, and kind plus the 200-tick countdown are set only after a success.
     */
    private boolean assign(class_3222 sp, class_3218 sw) {
        List<Kind> order = new ArrayList<>(List.of(Kind.values()));
        Collections.shuffle(order, RNG);
        for (Kind k : order) {
            boolean ok = switch (k) {
                case PLACE -> assignPlace(sp);
                case MINE -> assignMine(sp, sw);
                case JUMP -> assignJump(sp);
                case CROUCH -> assignCrouch();
            };
            if (ok) { kind = k; ticksLeft = 200; return true; }
        }
        return false;
    }

    private boolean assignPlace(class_3222 sp) {
        Map<class_1792, Integer> counts = new HashMap<>();
        for (int i = 0; i < sp.method_31548().method_5439(); i++) {
            class_1799 s = sp.method_31548().method_5438(i);
            // Empty stacks and items that place no block are skipped; amounts of the same item
            // add up across slots.
            if (s.method_7960() || !(s.method_7909() instanceof class_1747)) continue;
            counts.merge(s.method_7909(), s.method_7947(), Integer::sum);
        }
        List<class_1792> candidates = new ArrayList<>();
        // An item needs at least 8 carried in total to be a candidate.
        for (var e : counts.entrySet()) if (e.getValue() >= 8) candidates.add(e.getKey());
        if (candidates.isEmpty()) return false;
        placeItem = candidates.get(RNG.nextInt(candidates.size()));
        int have = counts.get(placeItem);
        // Since have is at least 8 the bound is 4 or 5: with 8 carried the target is 4 to 7, with
        // 9 or more it is 4 to 8, so it stays below the amount carried.
        target = 4 + RNG.nextInt(Math.min(5, have - 4));
        baseline = sp.method_14248().method_15024(class_3468.field_15372, placeItem);
        return true;
    }

    private boolean assignMine(class_3222 sp, class_3218 sw) {
        Map<class_2248, Integer> counts = new HashMap<>();
        class_2338 c = sp.method_24515();
        // Scans the 11 by 7 by 11 box centred on the player's position, 847 positions in all.
        for (class_2338 p : class_2338.method_10097(c.method_10069(-5, -3, -5), c.method_10069(5, 3, 5))) {
            class_2248 b = sw.method_8320(p).method_26204();
            for (class_2248 w : MINE_WHITELIST)
                if (b == w) { counts.merge(b, 1, Integer::sum); break; }
        }
        List<class_2248> candidates = new ArrayList<>();
        // A block needs at least 6 copies nearby, which stays above the largest target of 4.
        for (var e : counts.entrySet()) if (e.getValue() >= 6) candidates.add(e.getKey());
        if (candidates.isEmpty()) return false;
        mineBlock = candidates.get(RNG.nextInt(candidates.size()));
        target = 2 + RNG.nextInt(3);
        // Reset because MINE progress is a raw count, not a difference from a baseline.
        mineProgress = 0;
        return true;
    }

    private boolean assignJump(class_3222 sp) {
        // The target is 3 to 6 jumps.
        target = 3 + RNG.nextInt(4);
        baseline = sp.method_14248().method_15024(class_3468.field_15419, class_3468.field_15428);
        return true;
    }

    private boolean assignCrouch() {
        target = 3 + RNG.nextInt(4);
        baseline = sneakCount;
        return true;
    }
}
