// Stand-in for Minecraft's KeyBinding: held state and queued presses.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * The constructor ignores the type and category and registers nothing, while Minecraft's adds the
 * binding to its key lookup tables.
 */
public class class_304 {
    public static final List<class_304> ALL = new ArrayList<>();
    private final String id;
    private final int code;
    private boolean pressed;
    private int timesPressed;

    public class_304(String id, class_3675.class_307 type, int code, class_11900 category) { this.id = id; this.code = code; }
    public boolean method_1434() { return pressed; }
    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }
    public void method_23481(boolean pressed) { this.pressed = pressed; }
    public static void onKeyPressed(int code) { for (class_304 k : ALL) if (k.code == code) k.timesPressed++; }
    @Override public String toString() { return id; }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) { return new class_11900(id); }
    }
}
