/*
 * Draws the crosshair and attack indicator around a point moved away from screen centre by the
 * Parkinson's yaw and pitch offsets held in ClientState, turning degrees into pixels with the
 * current field-of-view setting. renderDrifted works out that moved centre and hands it to
 * renderAttackIndicator, which places its sprites relative to it rather than the real centre.
 */
package com.quaratia.disabilities.client;

import net.minecraft.class_10799;
import net.minecraft.class_12392;
import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4061;
import net.minecraft.class_9334;

/**
 * Parkinson's crosshair: drawn about the shaken aim point instead of screen
 * center, so it tracks the twitch.
 */
public final class CrosshairHud {

    private CrosshairHud() {}

    private static final class_2960 CROSSHAIR_SPRITE =
            class_2960.method_60656("hud/crosshair");

    private static final class_2960 INDICATOR_FULL =
            class_2960.method_60656("hud/crosshair_attack_indicator_full");

    private static final class_2960 INDICATOR_BACKGROUND =
            class_2960.method_60656("hud/crosshair_attack_indicator_background");

    private static final class_2960 INDICATOR_PROGRESS =
            class_2960.method_60656("hud/crosshair_attack_indicator_progress");

    /** Render the crosshair offset by the parkinsons shake. */
    public static void renderDrifted(class_332 ctx) {
        class_310 mc = class_310.method_1551();
        // Nothing is drawn without a player or while the HUD is hidden.
        if (mc.field_1724 == null || mc.field_1690.field_1842) return;

        int w = ctx.method_51421();
        int h = ctx.method_51443();
        // rotation to screen px uses the real fov and screen height (pinhole model)
        double fov = Math.toRadians(mc.field_1690.method_41808().method_41753());
        // Pinhole focal length in pixels, taken from the vertical field-of-view option: with h =
        // 480 and 70 degrees, focal = 240 / tan(35°) ≈ 342.8.
        double focal = (h / 2.0) / Math.tan(fov / 2.0);
        // A yaw offset of 2 degrees then gives tan(2°) × 342.8 ≈ 12, so the crosshair sits 12 px
        // right of centre; pitch uses the same focal length, and a positive offset moves it down
        // because screen y grows downward.
        int x = w / 2 + (int) Math.round(Math.tan(Math.toRadians(ClientState.parkinsonsYaw())) * focal);
        int y = h / 2 + (int) Math.round(Math.tan(Math.toRadians(ClientState.parkinsonsPitch())) * focal);

        // The 15×15 sprite starts 7 px up and left so that its middle pixel lands on (x, y).
        ctx.method_52706(class_10799.field_56890, CROSSHAIR_SPRITE, x - 7, y - 7, 15, 15);
        renderAttackIndicator(ctx, mc, x, y);
    }

    // attack indicator below the crosshair
    private static void renderAttackIndicator(class_332 ctx, class_310 mc, int centerX, int centerY) {
        // Draws only when the attack-indicator option equals class_4061.field_18152; any other
        // setting leaves just the crosshair.
        if (mc.field_1690.method_42565().method_41753() != class_4061.field_18152) return;

        float progress = mc.field_1724.method_7261(0.0f);
        boolean full = false;

        // The full sprite needs a fully charged attack aimed at a class_1309 that method_5805
        // still reports true for, plus a method_7279 value above 5; if the stack from method_76694
        // carries the range component and a hit result exists, the hit location must also pass
        // that component's check.
        if (mc.field_1692 instanceof class_1309 && progress >= 1.0f) {
            full = mc.field_1724.method_7279() > 5.0f && mc.field_1692.method_5805();

            class_12392 range = mc.field_1724.method_76694().method_58694(class_9334.field_64680);

            if (range != null) {
                if (mc.field_1765 != null) {
                    full &= range.method_76736(mc.field_1724, mc.field_1765.method_17784());
                }
            }
        }

        // 8 px left of and 9 px below the moved centre, so the indicator follows the drift.
        int x = centerX - 8;
        int y = centerY + 9;
        if (full) {
            ctx.method_52706(class_10799.field_56890, INDICATOR_FULL, x, y, 16, 16);
        } else if (progress < 1.0f) {
            // Progress 0.5 gives (int) 8.5 = 8 filled pixels of the 16-wide bar; a full charge
            // without a valid target draws nothing, since neither branch matches.
            int filled = (int) (progress * 17.0f);
            ctx.method_52706(class_10799.field_56890, INDICATOR_BACKGROUND, x, y, 16, 4);
            ctx.method_70846(class_10799.field_56890, INDICATOR_PROGRESS,
                    16, 4, 0, 0, x, y, filled, 4);
        }
    }
}
