/*
 * Covers the whole scaled window in black with an alpha from ClientState.narcolepsyAlpha, and
 * draws nothing at 0 or below.
 */
package com.quaratia.disabilities.client;

import net.minecraft.class_310;
import net.minecraft.class_332;

/** Translucent black overlay whose opacity tracks the narcolepsy fade. */
public final class NarcolepsyHud {

	private NarcolepsyHud() {}

	public static void render(class_332 g) {
		float a = ClientState.narcolepsyAlpha();
		if (a <= 0f) return;
		class_310 mc = class_310.method_1551();
		int w = mc.method_22683().method_4486();
		int h = mc.method_22683().method_4502();
		// For example, 0.5 gives 127 in the top byte, which is 0x7F000000.
		g.method_25294(0, 0, w, h, (int) (a * 255f) << 24);
	}
}
