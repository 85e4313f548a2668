/*
 * Draws ClientState.ocdLine centred 68 pixels above the bottom of the scaled window. It is skipped
 * when there is no line or no player, or when field_1842 is set.
 */
package com.quaratia.disabilities.client;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

/** Centered prompt showing the current OCD line above the hotbar. */
public final class OcdHud {

	private OcdHud() {}

	public static void render(class_332 g) {
		class_310 mc = class_310.method_1551();
		String line = ClientState.ocdLine();
		if (line == null || mc.field_1724 == null || mc.field_1690.field_1842) return;

		// The exemption is held only while drawing, and finally clears it even if drawing throws.
		ClientState.setDyslexiaExempt(true);
		try {
			int w = mc.method_22683().method_4486();
			int h = mc.method_22683().method_4502();
			g.method_27534(mc.field_1772, class_2561.method_43470(line), w / 2, h - 68, 0xFFFFFFFF);
		} finally {
			ClientState.setDyslexiaExempt(false);
		}
	}
}
