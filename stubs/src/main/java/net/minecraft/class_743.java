// Stand-in for Minecraft's KeyboardInput: input built from the movement keys each tick.
package net.minecraft;

public class class_743 extends class_744 {
    private final class_315 options;
    public class_743(class_315 options) { this.options = options; }
    @Override public void method_3129() {
        field_54155 = new class_10185(options.field_1894.method_1434(), options.backKey.method_1434(), options.leftKey.method_1434(),
                options.rightKey.method_1434(), options.jumpKey.method_1434(), options.sneakKey.method_1434(), options.field_1867.method_1434());
        // Left unnormalized, unlike Minecraft, so diagonal input has length about 1.41.
        field_55868 = new class_241((field_54155.comp_3161() ? 1f : 0f) - (field_54155.comp_3162() ? 1f : 0f),
                (field_54155.comp_3159() ? 1f : 0f) - (field_54155.comp_3160() ? 1f : 0f));
    }
}
