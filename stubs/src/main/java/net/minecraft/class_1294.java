// Stand-in for Minecraft's StatusEffects.
package net.minecraft;

public final class class_1294 {
    /**
     * Only three effects exist here, unlike Minecraft.
     */
    public static final class_6880<class_1291> field_5919 = effect("blindness", class_4081.field_18272),
            field_5916 = effect("nausea", class_4081.field_18272), field_5899 = effect("poison", class_4081.field_18272);

    private static class_6880<class_1291> effect(String path, class_4081 category) {
        return new class_6880<>(class_7923.field_41174.add(class_2960.method_60656(path), new class_1291(path, category)));
    }
}
