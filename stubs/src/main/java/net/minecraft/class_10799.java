// Stand-in for Minecraft's RenderPipelines.
package net.minecraft;

public final class class_10799 {
    public static final Object field_56890 = "gui_textured";
}
