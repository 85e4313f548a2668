// Stand-in for Minecraft's DefaultAttributeRegistry.
package net.minecraft;

public final class class_5135 {
    public static boolean method_26875(class_1299<?> type) { return type.living(); }
}
