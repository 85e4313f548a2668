// Stand-in for Minecraft's Blocks: the blocks the mod names plus air, stone, a bed, a flower and a cake.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 AIR = block("air"), STONE = block("stone"), RED_BED = block("red_bed"),
            POPPY = block("poppy"), CAKE = block("cake");
    /**
     * Most blocks are registered under their field name rather than Minecraft's block id.
     */
    public static final class_2248 field_10515 = block("field_10515"), field_10566 = block("field_10566"),
            field_10219 = block("field_10219"), field_10253 = block("field_10253"), field_28685 = block("field_28685"),
            field_10102 = block("field_10102"), field_10534 = block("field_10534"), field_10255 = block("field_10255"),
            field_10114 = block("field_10114"), field_22090 = block("field_22090"), field_37576 = block("field_37576"),
            field_10460 = block("field_10460"), field_28681 = block("field_28681"), field_10491 = block("field_10491");

    private static class_2248 block(String path) { return class_7923.field_41175.add(class_2960.method_60656(path), new class_2248(path)); }
}
