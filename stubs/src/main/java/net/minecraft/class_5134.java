// Stand-in for Minecraft's EntityAttributes.
package net.minecraft;

public final class class_5134 {
    /**
     * Movement speed defaults to 0.1 here, while Minecraft's attribute defaults to 0.7.
     */
    public static final class_6880<class_1320> field_23716 = attr("max_health", 20), field_23719 = attr("movement_speed", 0.1),
            field_23723 = attr("attack_speed", 4), field_47758 = attr("block_interaction_range", 4.5),
            field_47759 = attr("entity_interaction_range", 3), field_47760 = attr("scale", 1),
            field_49076 = attr("block_break_speed", 1), field_49077 = attr("fall_damage_multiplier", 1),
            field_49079 = attr("safe_fall_distance", 3);

    private static class_6880<class_1320> attr(String path, double def) { return new class_6880<>(new class_1320(path, def)); }
}
