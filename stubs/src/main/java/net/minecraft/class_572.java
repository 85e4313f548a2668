// Stand-in for Minecraft's BipedEntityModel: arm poses.
package net.minecraft;

public class class_572 {
    public enum class_573 { field_3409, ITEM }
}
