// Stand-in for Minecraft's DrawContext: records the text, sprites, items, fills and tooltips drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawing only appends lines to log, and text positions and colors are dropped. Centered text is
 * not shifted left by half its width as Minecraft does, so it starts at centerX.
 */
public class class_332 {
    private final class_310 client;
    public final List<String> log = new ArrayList<>();
    private List<class_5481> tooltip;

    public class_332(class_310 client) { this.client = client; }
    public int method_51421() { return client.method_22683().method_4486(); }
    public int method_51443() { return client.method_22683().method_4502(); }
    public void method_52706(Object pipeline, class_2960 sprite, int x, int y, int w, int h) { log.add("sprite " + sprite + " " + x + "," + y + " " + w + "x" + h); }
    public void method_70846(Object pipeline, class_2960 sprite, int texW, int texH, int u, int v, int x, int y, int w, int h) { method_52706(pipeline, sprite, x, y, w, h); }
    public void method_27535(class_327 font, class_2561 text, int x, int y, int color) { log.add("text " + font.visible(text)); }
    public void method_27534(class_327 font, class_2561 text, int centerX, int y, int color) { method_27535(font, text, centerX, y, color); }
    public void method_51447(class_327 font, List<class_5481> lines, int x, int y) { tooltip = lines; }
    public void method_73199() {
        if (tooltip != null) for (class_5481 l : tooltip) log.add("tooltip " + client.field_1772.visible(l.text()));
        tooltip = null;
    }
    public void method_25294(int x1, int y1, int x2, int y2, int color) { log.add("fill " + x1 + "," + y1 + "," + x2 + "," + y2 + " " + Integer.toHexString(color)); }
    public void drawItem(class_1799 stack, int slot) { log.add("item " + slot + " " + stack); }
    public List<String> texts() {
        return log.stream().filter(s -> s.startsWith("text ") || s.startsWith("tooltip ")).map(s -> s.substring(s.indexOf(' ') + 1)).toList();
    }
}
