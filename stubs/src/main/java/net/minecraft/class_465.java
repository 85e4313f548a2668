// Stand-in for Minecraft's HandledScreen: draws each slot of its handler in a 9-wide grid and the hovered slot's tooltip.
package net.minecraft;

import java.util.List;

public class class_465 extends class_437 {
    protected final class_1703 handler;
    protected class_1735 field_2787;

    public class_465(class_1703 handler, class_2561 title) { super(title); this.handler = handler; }
    @Override public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        field_2787 = null;
        for (int i = 0; i < handler.field_7761.size(); i++) {
            class_1735 slot = handler.method_7611(i);
            method_2385(context, slot);
            // Position comes from the index in a 9-wide grid (index 10 gives x 26, y 48), while
            // Minecraft uses each slot's own x and y.
            int x = 8 + i % 9 * 18, y = 30 + i / 9 * 18;
            if (mouseX >= x && mouseX < x + 16 && mouseY >= y && mouseY < y + 16) field_2787 = slot;
        }
        method_2380(context, mouseX, mouseY);
    }
    protected void method_2385(class_332 context, class_1735 slot) {
        class_1799 stack = slot.method_7677();
        if (!stack.method_7960()) context.drawItem(stack, slot.method_34266());
    }
    protected void method_2380(class_332 context, int x, int y) {
        if (field_2787 == null || field_2787.method_7677().method_7960()) return;
        context.method_51447(class_310.method_1551().field_1772, List.of(field_2787.method_7677().method_7909().method_7848().method_30937()), x, y);
        context.method_73199();
    }
}
