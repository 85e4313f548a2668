// Stand-in for Minecraft's PlayerEntityModel: arm, sleeve and leg parts; render draws the visible ones.
package net.minecraft;

import java.util.List;

public class class_591 extends class_572 {
    public final class_630 field_27433 = new class_630("field_27433"), field_3484 = new class_630("field_3484"),
            field_3401 = new class_630("field_3401"), field_3486 = new class_630("field_3486"),
            field_3392 = new class_630("field_3392"), field_3479 = new class_630("field_3479");
    private final List<class_630> parts = List.of(new class_630("head"), new class_630("body"), field_27433, field_3484, field_3401, field_3486, field_3392, field_3479);

    /**
     * Ignores root and thinArms, while Minecraft's model takes its parts from root.
     */
    public class_591(class_630 root, boolean thinArms) {}
    public void method_62110(class_10055 state) { for (class_630 p : parts) p.field_3665 = true; }
    public void method_62100(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
        for (class_630 p : parts) if (p.field_3665) vertices.parts.add(p.name + " #" + Integer.toHexString(color));
    }
}
