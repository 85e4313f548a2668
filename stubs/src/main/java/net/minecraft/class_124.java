// Stand-in for Minecraft's Formatting: strips section-sign formatting codes.
package net.minecraft;

public enum class_124 {
    ;
    public static String method_539(String s) { return s == null ? null : s.replaceAll("(?i)\u00a7[0-9a-fk-or]", ""); }
}
