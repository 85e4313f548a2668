// Stand-in for Minecraft's Registries: blocks, entity types, status effects and items.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_2248> field_41175 = new class_2378<>();
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>();
    public static final class_2378<class_1291> field_41174 = new class_2378<>();
    public static final class_2378<class_1792> field_41178 = new class_2378<>();
    static final Object[] CONTENT = {class_2246.AIR, class_1802.STICK, class_1299.field_6097, class_1294.field_5919};
}
