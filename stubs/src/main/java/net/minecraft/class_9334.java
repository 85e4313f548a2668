// Stand-in for Minecraft's DataComponentTypes.
package net.minecraft;

public final class class_9334 {
    public static final class_9331<class_12392> field_64680 = new class_9331<>("attack_range");
}
