/*
 * Draws a default-skin player model in place of mobs. capture copies the pose of each visible
 * render state into a pending list, and render draws one model per record and then empties the
 * list, so capture calls must come before the render of the same frame. One model and one shared
 * render state serve every record; apply overwrites that state before each draw, so no pose
 * carries over to the next record. At most 256 records wait between renders, and the list is
 * cleared even when render has to bail out.
 */
package com.quaratia.disabilities.client;

import com.quaratia.disabilities.mixin.CameraAccessor;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.minecraft.class_10034;
import net.minecraft.class_10042;
import net.minecraft.class_10055;
import net.minecraft.class_10426;
import net.minecraft.class_12122;
import net.minecraft.class_12249;
import net.minecraft.class_1306;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4050;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5602;
import net.minecraft.class_572;
import net.minecraft.class_591;
import net.minecraft.class_7833;

/**
 * Renders a default-skin player model at the position of each captured mob render state,
 * posed to match the mob.
 */
public final class MobFaces {

	private MobFaces() {}

	private static final class_2960 STEVE = class_2960.method_60656("textures/entity/player/wide/steve.png");

	/**
	 * Built lazily on the first render, from the client's loaded model set.
	 */
	private static class_591 model;
	private static final class_10055 STATE = new class_10055();

	/**
	 * A snapshot of the values copied out of a mob's state at capture time, so that drawing later
	 * does not depend on that state object.
	 */
	private record Pose(double x, double y, double z, float bodyYaw, float relativeHeadYaw, float pitch,
			float limbProgress, float limbAmplitude, float limbAmplitudeInverse, float leaningPitch,
			float handSwingProgress, class_12122 swingType,
			boolean crouching, int light, float ageInTicks) {}

	/**
	 * Records past 256 in one frame are dropped rather than queued.
	 */
	private static final int MAX_PER_FRAME = 256;
	private static final List<Pose> PENDING = new ArrayList<>();

	/** Capture the entity world-pose + relevant render-state fields. Skips invisible entities and
	 *  caps per frame so a mob swarm can't blow memory. */
	public static void capture(class_10042 state) {
		// Skips the state when its field_53333 flag is set or when the cap is already reached.
		if (state.field_53333 || PENDING.size() >= MAX_PER_FRAME) return;
		float handSwing = 0.0f;
		class_12122 swingType = class_12122.field_63399;
		if (state instanceof class_10426 armed) {
			handSwing = armed.field_63604;
			// A null swing type keeps the default field_63399.
			if (armed.field_63603 != null) swingType = armed.field_63603;
		}
		float leaningPitch = 0.0f;
		// Crouching comes from the base state unless a class_10034 state supplies its own flag.
		boolean crouching = state.field_53334;
		float limbAmplitudeInverse = 1.0f;
		if (state instanceof class_10034 h) {
			leaningPitch = h.field_53403;
			crouching = h.field_53410;
			// Clamped to at least 1, so a captured 0.4 becomes 1.0.
			limbAmplitudeInverse = Math.max(1.0f, h.field_53405);
		}
		PENDING.add(new Pose(
			state.field_53325, state.field_53326, state.field_53327,
			state.field_53446, state.field_53447, state.field_53448,
			state.field_53450, state.field_53451,
			limbAmplitudeInverse, leaningPitch,
			handSwing, swingType,
			crouching, state.field_61820, state.field_53328));
	}

	public static void render(WorldRenderContext context) {
		if (PENDING.isEmpty()) return;
		class_310 mc = class_310.method_1551();
		// The list is cleared here too, so stale records cannot fill the cap and block later
		// captures.
		if (mc.field_1724 == null || mc.field_1687 == null || !(context.consumers() instanceof class_4597.class_4598 immediate)) {
			PENDING.clear();
			return;
		}
		if (model == null) model = new class_591(mc.method_31974().method_32072(class_5602.field_27577), false);

		var cam = ((CameraAccessor) mc.field_1773.method_19418()).disabilities$getPos();
		// One layer and one vertex consumer serve every record, and they are flushed once after
		// the loop.
		class_1921 layer = class_12249.method_75994(STEVE);
		class_4588 vc = immediate.method_73477(layer);
		class_4587 pose = context.matrices();
		for (Pose p : PENDING) {
			apply(p);
			// apply must come first, because the model is posed from STATE.
			model.method_62110(STATE);
			pose.method_22903();
			// The translation is relative to the camera position, so the model lands at the
			// captured world coordinates.
			pose.method_22904(p.x - cam.field_1352, p.y - cam.field_1351, p.z - cam.field_1350);
			// Rotates by 180 minus the body yaw, flips X and Y, then shifts by -1.501 along the
			// flipped Y axis.
			pose.method_22907(class_7833.field_40716.rotationDegrees(180.0f - p.bodyYaw));
			pose.method_22905(-1.0f, -1.0f, 1.0f);
			pose.method_22904(0.0, -1.501, 0.0);
			// Drawn at full alpha 0xFF with the captured light value.
			model.method_62100(pose, vc, p.light, class_4608.field_21444, 0xFF_FFFFFF);
			pose.method_22909();
		}
		immediate.method_22994(layer);
		// Emptied after drawing, so each frame starts with no records.
		PENDING.clear();
	}

	// Copy the captured pose onto the shared render state and reset the remaining fields to defaults.
	private static void apply(Pose p) {
		STATE.field_53447 = p.relativeHeadYaw;
		STATE.field_53446 = p.bodyYaw;
		STATE.field_53448 = p.pitch;
		STATE.field_53450 = p.limbProgress;
		STATE.field_53451 = p.limbAmplitude;
		STATE.field_53405 = p.limbAmplitudeInverse;
		STATE.field_53403 = p.leaningPitch;
		STATE.field_63604 = p.handSwingProgress;
		STATE.field_63603 = p.swingType;
		// Handedness and both arm poses are fixed constants and are not taken from the mob.
		STATE.field_55303 = class_1306.field_6183;
		STATE.field_55304 = class_572.class_573.field_3409;
		STATE.field_55306 = class_572.class_573.field_3409;
		STATE.field_53334 = p.crouching;
		STATE.field_53410 = p.crouching;
		// The crouching flag chooses between two pose constants, field_18081 or field_18076.
		STATE.field_53465 = p.crouching ? class_4050.field_18081 : class_4050.field_18076;
		STATE.field_53328 = p.ageInTicks;
		// The remaining fields are reset to fixed values, so nothing set for one record reaches
		// the next.
		STATE.field_53457 = false;
		STATE.field_53453 = 1.0f;
		STATE.field_53454 = 1.0f;
		STATE.field_53449 = 0.0f;
		STATE.field_53411 = false;
		STATE.field_53412 = false;
		STATE.field_53413 = false;
		STATE.field_53414 = false;
	}
}
