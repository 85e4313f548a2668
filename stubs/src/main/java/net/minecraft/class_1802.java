// Stand-in for Minecraft's Items: the items the mod names plus a few to hold and place.
package net.minecraft;

public final class class_1802 {
    /**
     * Most items are registered under their field name rather than Minecraft's item id, which
     * changes their translation keys too.
     */
    public static final class_1792 field_20417 = item("field_20417"), field_8423 = item("field_8423"), field_8741 = item("field_8741"),
            field_8279 = item("field_8279"), field_8463 = item("field_8463"), field_8367 = item("field_8367"), field_8497 = item("field_8497"),
            field_8233 = item("field_8233"), field_8186 = item("field_8186"), field_8179 = item("field_8179"), field_8071 = item("field_8071"),
            field_16998 = item("field_16998"), field_28659 = item("field_28659"), field_8229 = item("field_8229"), field_8103 = item("milk_bucket"),
            field_8515 = item("field_8515"), field_8308 = item("field_8308"), field_8567 = item("field_8567"), field_8512 = item("field_8512"),
            field_8635 = item("field_8635"), field_8208 = item("field_8208"), field_8766 = item("field_8766"), field_8551 = item("field_8551"),
            STICK = item("stick");
    public static final class_1747 STONE = class_7923.field_41178.add(class_2960.method_60656("stone"), new class_1747("stone", class_2246.STONE));

    private static class_1792 item(String path) { return class_7923.field_41178.add(class_2960.method_60656(path), new class_1792(path)); }
}
