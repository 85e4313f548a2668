/*
 * Draws a top-left list of the local player's disabilities, a line about when the next one comes,
 * and a tooltip with the description of the entry under the mouse. All drawing runs with the
 * dyslexia exemption switched on, and the finally block switches it off again even if drawing
 * throws. Under anosognosia the count and entries are hidden, but the timer lines can still show.
 */
package com.quaratia.disabilities.client;

import com.quaratia.disabilities.Disability;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_5481;

/** Top-left list of active disabilities. Hover shows a tooltip with the description. */
public final class DisabilityHud {

	private DisabilityHud() {}

	private static final int LINE_HEIGHT = 10;
	private static final int TOOLTIP_WIDTH = 180;

	public static void render(class_332 g, int mouseX, int mouseY) {
		class_310 mc = class_310.method_1551();
		// Draws nothing when there is no player, when the option flag field_1842 is set, or when
		// the list is toggled off.
		if (mc.field_1724 == null || mc.field_1690.field_1842 || !ClientState.listVisible()) return;

		ClientState.setDyslexiaExempt(true);
		try {
			class_327 font = mc.field_1772;
			Set<Disability> active = ClientState.mine();

			int x = 4, y = 4;
			boolean hidden = ClientState.has(Disability.ANOSOGNOSIA);
			// The header shows "?" instead of the count under anosognosia, and it advances y by 12
			// pixels, two more than an entry line.
			g.method_27535(font, class_2561.method_43470("§c§lDisabilities §7(" + (hidden ? "?" : active.size()) + ")"), x, y, 0xFFFFFFFF);
			y += LINE_HEIGHT + 2;

			Disability hovered = null;
			if (!hidden) for (Disability d : active) {
				String line = d.color + "• " + d.displayName;
				g.method_27535(font, class_2561.method_43470(line), x, y, 0xFFFFFFFF);
				// The hit box spans the line's pixel width and one line height shifted up a pixel;
				// a later match overwrites an earlier one, so at most one entry is hovered.
				if (mouseX >= x && mouseX <= x + font.method_1727(line) && mouseY >= y - 1 && mouseY < y + LINE_HEIGHT - 1) hovered = d;
				y += LINE_HEIGHT;
			}

			// next-in countdown
			int implemented = 0;
			for (Disability d : Disability.values()) if (d.implemented) implemented++;
			int t = ClientState.ticksUntilNext();
			// With 5 implemented and 5 active this shows "All acquired" in place of the timer;
			// under anosognosia the check is skipped.
			if (!hidden && active.size() >= implemented) {
				g.method_27535(font, class_2561.method_43470("§8All acquired"), x, y + 2, 0xFFFFFFFF);
			} else if (!ClientState.timerEnabled()) {
				g.method_27535(font, class_2561.method_43470("§8Timer off"), x, y + 2, 0xFFFFFFFF);
			} else if (t >= 0) {
				// Converts ticks to m:ss at 20 ticks per second: 1530 ticks is 76 seconds, shown
				// as 1:16. A negative t draws no timer line.
				int secs = t / 20;
				String time = (secs / 60) + ":" + String.format("%02d", secs % 60);
				g.method_27535(font, class_2561.method_43470("§7Next in §f" + time), x, y + 2, 0xFFFFFFFF);
			}

			if (hovered != null) {
				List<class_5481> lines = new ArrayList<>();
				lines.add(class_2561.method_43470(hovered.color + hovered.displayName).method_30937());
				// The tooltip is the coloured name followed by the grey description, wrapped to
				// 180 pixels.
				lines.addAll(font.method_1728(class_2561.method_43470("§7" + hovered.description), TOOLTIP_WIDTH));
				g.method_51447(font, lines, mouseX, mouseY);
				g.method_73199();
			}
		} finally {
			ClientState.setDyslexiaExempt(false);
		}
	}
}
