// Stand-in for Minecraft's BlockTags: beds and flowers.
package net.minecraft;

public final class class_3481 {
    public static final class_6862<class_2248> field_16443 = class_6862.of("beds", class_2246.RED_BED);
    public static final class_6862<class_2248> field_20339 = class_6862.of("flowers", class_2246.POPPY);
}
