// Stand-in for Minecraft's BipedEntityRenderState.
package net.minecraft;

public class class_10034 extends class_10426 {
    public float field_53403, field_53405 = 1f;
    public boolean field_53410, field_53411, field_53412, field_53413, field_53414;
}
