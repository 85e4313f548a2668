/*
 * Fills a static table once at class load, mapping each listed item to one of four damage values.
 * damageFor looks up an item and returns 0 for null or unlisted items.
 */
package com.quaratia.disabilities;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1802;

/** Sugar damage tiers per item, used by the diabetes handler in ServerEffects. */
public final class Sugar {
    public static final float HIGH = 20f;
    public static final float MODERATE = 10f;
    public static final float LOW = 4f;
    public static final float TRACE = 1f;

    private Sugar() {}

    /**
     * Filled only by the static block. If an item were listed in two tiers, the later put would
     * overwrite the earlier one.
     */
    private static final Map<class_1792, Float> TIERS = new HashMap<>();

    static {
        put(HIGH, class_1802.field_20417, class_1802.field_8423, class_1802.field_8741);
        put(MODERATE, class_1802.field_8279, class_1802.field_8463, class_1802.field_8367, class_1802.field_8497, class_1802.field_8233, class_1802.field_8186);
        put(LOW, class_1802.field_8179, class_1802.field_8071, class_1802.field_16998, class_1802.field_28659,
                class_1802.field_8229, class_1802.field_8103, class_1802.field_8515, class_1802.field_8308);
        put(TRACE, class_1802.field_8567, class_1802.field_8512, class_1802.field_8635,
                class_1802.field_8208, class_1802.field_8766, class_1802.field_8551);
    }

    private static void put(float damage, class_1792... items) {
        for (class_1792 i : items) TIERS.put(i, damage);
    }

    /**
     * For example, field_8103 returns LOW (4) and an item not in the table returns 0, which
     * handleDiabetes treats as no damage.
     */
    public static float damageFor(class_1792 item) {
        return item == null ? 0f : TIERS.getOrDefault(item, 0f);
    }
}
