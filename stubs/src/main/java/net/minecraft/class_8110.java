// Stand-in for Minecraft's DamageType: its death-message id.
package net.minecraft;

public record class_8110(String msgId) {}
