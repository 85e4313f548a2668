// Stand-in for Minecraft's AttackIndicator option values.
package net.minecraft;

public enum class_4061 { OFF, field_18152 }
