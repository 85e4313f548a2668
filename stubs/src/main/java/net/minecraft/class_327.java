// Stand-in for Minecraft's TextRenderer: 6 pixels a character, word wrapping, and obfuscated styles drawn scrambled.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Every character is 6 pixels wide here, unlike Minecraft's per-glyph widths, and wrapping never
 * splits a word that is longer than the width.
 */
public class class_327 {
    private final Random random = new Random();

    public int method_1727(String text) { return class_124.method_539(text).length() * 6; }
    public List<class_5481> method_1728(class_2561 text, int width) {
        List<class_5481> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        for (String word : text.getString().split(" ")) {
            if (line.length() > 0 && method_1727(line + " " + word) > width) { lines.add(new class_5481(class_2561.method_43470(line.toString()))); line.setLength(0); }
            line.append(line.length() > 0 ? " " : "").append(word);
        }
        lines.add(new class_5481(class_2561.method_43470(line.toString())));
        return lines;
    }
    public String visible(class_2561 text) {
        String s = class_124.method_539(text.getString());
        if (!text.method_10866().method_10987()) return s;
        StringBuilder out = new StringBuilder();
        for (char c : s.toCharArray()) out.append(c == ' ' ? c : (char) ('a' + random.nextInt(26)));
        return out.toString();
    }
}
