// Stand-in for Minecraft's StatusEffect: its category and name.
package net.minecraft;

public record class_1291(String path, class_4081 method_18792) {
    public class_2561 method_5560() { return class_2561.method_43471("effect.minecraft." + path); }
}
