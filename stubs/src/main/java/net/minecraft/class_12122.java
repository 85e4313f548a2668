// Stand-in for Minecraft's hand swing type.
package net.minecraft;

public enum class_12122 { field_63399 }
