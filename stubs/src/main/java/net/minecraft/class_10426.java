// Stand-in for Minecraft's ArmedEntityRenderState.
package net.minecraft;

public class class_10426 extends class_10042 {
    public float field_63604;
    public class_12122 field_63603;
    public class_1306 field_55303 = class_1306.field_6183;
    public class_572.class_573 field_55304 = class_572.class_573.field_3409, field_55306 = class_572.class_573.field_3409;
}
