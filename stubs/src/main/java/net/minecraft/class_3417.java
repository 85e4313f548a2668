// Stand-in for Minecraft's SoundEvents: the sounds the mod plays.
package net.minecraft;

/**
 * The ids are the field names, not Minecraft's real sound ids.
 */
public final class class_3417 {
    public static final class_3414 field_14573 = sound("field_14573"), field_14921 = sound("field_14921"), field_15053 = sound("field_15053"),
            field_14798 = sound("field_14798"), field_15174 = sound("field_15174"), field_15200 = sound("field_15200"),
            field_15170 = sound("field_15170"), field_14696 = sound("field_14696"), field_15057 = sound("field_15057");

    private static class_3414 sound(String path) { return new class_3414(class_2960.method_60656(path)); }
}
