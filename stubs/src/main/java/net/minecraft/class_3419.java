// Stand-in for Minecraft's SoundCategory.
package net.minecraft;

public enum class_3419 { field_15246, field_15253, PLAYERS }
