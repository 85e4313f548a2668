// Stand-in for Minecraft's LivingEntityRenderState.
package net.minecraft;

public class class_10042 extends class_10017 {
    public float field_53446, field_53447, field_53448, field_53449, field_53450, field_53451, field_53453 = 1f, field_53454 = 1f;
    public boolean field_53457;
    public class_4050 field_53465 = class_4050.field_18076;
}
