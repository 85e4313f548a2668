// Stand-in for Minecraft's GameOptions: keys, the options the mod reads and sound volumes.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

/**
 * Unlike Minecraft, nothing is read from or saved to an options file here. The perspective is a
 * plain public field.
 */
public class class_315 {
    private static final class_304.class_11900 MOVEMENT = class_304.class_11900.method_74698(class_2960.method_60656("movement"));
    public boolean field_1842;
    public final class_304 field_1894 = key("forward", 87), backKey = key("back", 83), leftKey = key("left", 65),
            rightKey = key("right", 68), jumpKey = key("jump", 32), sneakKey = key("sneak", 340), field_1867 = key("sprint", 341);
    private final class_7172<Integer> fov = new class_7172<>(70);
    private final class_7172<class_4061> attackIndicator = new class_7172<>(class_4061.field_18152);
    private final class_7172<Double> distortion = new class_7172<>(1.0);
    private final class_7172<class_1306> mainArm = new class_7172<>(class_1306.field_6183);
    public class_5498 perspective = class_5498.field_26664;
    public final Map<class_3419, Float> volumes = new EnumMap<>(class_3419.class);

    private static class_304 key(String name, int code) { return new class_304("key." + name, class_3675.class_307.field_1668, code, MOVEMENT); }
    public class_7172<Integer> method_41808() { return fov; }
    public class_7172<class_4061> method_42565() { return attackIndicator; }
    public class_7172<Double> method_42453() { return distortion; }
    public class_7172<class_1306> method_42552() { return mainArm; }
    public class_5498 method_31044() { return perspective; }
    public float volume(class_3419 category) { return volumes.getOrDefault(category, 1.0f); }
}
