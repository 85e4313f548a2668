package com.quaratia.disabilities.client;

import com.quaratia.disabilities.Disabilities;
import com.quaratia.disabilities.Disability;
import com.quaratia.disabilities.mixin.CameraAccessor;

import java.util.Random;

import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.minecraft.class_12249;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5602;
import net.minecraft.class_591;
import net.minecraft.class_7833;

/**
 * Schizophrenia: a translucent shadow figure that appears off to the side of the player and
 * vanishes as soon as they look toward it, or after a short while.
 */
public final class Hallucination {

	private Hallucination() {}

	private static final class_2960 TEXTURE = class_2960.method_60655(Disabilities.MOD_ID, "textures/entity/shadow.png");
	private static final Random RNG = new Random();
	private static class_591 model;

	private static boolean active = false;
	private static double x, y, z;
	private static int age = 0;

	/**
	 * Each call either clears the figure, ages the active one, or rolls a 1-in-180 chance to spawn
	 * a new one.
	 */
	public static void tick(class_310 mc) {
		if (mc.field_1724 == null || mc.field_1687 == null || mc.method_1493() || !ClientState.has(Disability.SCHIZOPHRENIA)) {
			active = false;
			return;
		}
		if (active) {
			age++;
			// Vanish as soon as the player is anywhere near looking at it - they only see it peripherally.
			double dx = x - mc.field_1724.method_23317();
			// The 0.9 offset aims at the figure's middle rather than its base.
			double dy = y + 0.9 - mc.field_1724.method_23320();
			double dz = z - mc.field_1724.method_23321();
			double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
			// Skips the angle test when the figure is at the player's point, avoiding division by
			// nearly zero.
			if (len > 0.001) {
				class_243 look = mc.field_1724.method_5828(1.0f);
				// If look has unit length, this is the cosine of the angle to the figure, so 0.55
				// means within about 57 degrees of the view direction.
				double dot = (look.field_1352 * dx + look.field_1351 * dy + look.field_1350 * dz) / len;
				if (dot > 0.55) { active = false; return; }
			}
			if (age > 160) active = false; // ~8s timeout
			return;
		}
		if (RNG.nextInt(180) == 0) spawn(mc);
	}

	private static void spawn(class_310 mc) {
		class_243 look = mc.field_1724.method_5828(1.0f);
		// Angle in the XZ plane, matching the cos/sin pair used at the spawn offset below.
		double baseAng = Math.atan2(look.field_1350, look.field_1352);
		// 70-159 degrees off to a random side, 5-10 blocks away.
		double side = RNG.nextBoolean() ? 1 : -1;
		double ang = baseAng + side * Math.toRadians(70 + RNG.nextInt(90));
		double dist = 5 + RNG.nextInt(6);
		double sx = mc.field_1724.method_23317() + Math.cos(ang) * dist;
		double sz = mc.field_1724.method_23321() + Math.sin(ang) * dist;
		class_2338 base = class_2338.method_49637(sx, mc.field_1724.method_23318(), sz);
		// Look for two air blocks above solid ground; otherwise fall back to the player's height.
		for (int dy = 4; dy >= -8; dy--) {
			class_2338 p = base.method_10086(dy);
			if (mc.field_1687.method_8320(p).method_26215() && mc.field_1687.method_8320(p.method_10084()).method_26215()
					&& !mc.field_1687.method_8320(p.method_10074()).method_26215()) {
				// Only y snaps to the block; x and z keep the fractional spawn point.
				x = sx; y = p.method_10264(); z = sz; age = 0; active = true;
				return;
			}
		}
		x = sx; y = mc.field_1724.method_23318(); z = sz; age = 0; active = true;
	}

	public static void render(WorldRenderContext context) {
		if (!active) return;
		class_310 mc = class_310.method_1551();
		// The figure is drawn only when the consumers are the immediate kind, since that batch is
		// flushed below.
		if (mc.field_1724 == null || !(context.consumers() instanceof class_4597.class_4598 immediate)) return;

		// The model is built once on first use and reused.
		if (model == null) model = new class_591(mc.method_31974().method_32072(class_5602.field_27577), false);
		var cam = ((CameraAccessor) mc.field_1773.method_19418()).disabilities$getPos();
		// Yaw derived from the horizontal direction between the figure and the player.
		float yaw = (float) Math.toDegrees(Math.atan2(mc.field_1724.method_23321() - z, mc.field_1724.method_23317() - x)) - 90.0f;

		class_4587 pose = context.matrices();
		pose.method_22903();
		pose.method_22904(x - cam.field_1352, y - cam.field_1351, z - cam.field_1350);
		pose.method_22907(class_7833.field_40716.rotationDegrees(180.0f - yaw));
		pose.method_22905(-1.0f, -1.0f, 1.0f);
		// This runs after the flip, so -1.501 moves the model 1.501 up in world space.
		pose.method_22904(0.0, -1.501, 0.0);
		class_4588 vc = immediate.method_73477(class_12249.method_76000(TEXTURE));
		// The top byte 0x80 is the alpha, making the figure about half transparent.
		model.method_62100(pose, vc, 15728880, class_4608.field_21444, 0x80_ffffff);
		pose.method_22909();
		immediate.method_22994(class_12249.method_76000(TEXTURE));
	}
}
