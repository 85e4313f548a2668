// Stand-in for Minecraft's Input: the player's input flags and movement vector.
package net.minecraft;

public class class_744 {
    public class_10185 field_54155 = class_10185.DEFAULT;
    protected class_241 field_55868 = class_241.field_1340;
    public void method_3129() {}
}
