// Stand-in for Minecraft's Stats.
package net.minecraft;

public final class class_3468 {
    public static final class_3448<class_2960> field_15419 = new class_3448<>("custom");
    public static final class_3448<class_1792> field_15372 = new class_3448<>("used");
    public static final class_2960 field_15369 = class_2960.method_60656("eat_cake_slice"), field_15428 = class_2960.method_60656("jump");
}
