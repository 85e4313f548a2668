// Stand-in for Minecraft's GameOptionsScreen.
package net.minecraft;

public class class_4667 extends class_437 {
    public class_4667(class_2561 title) { super(title); }
}
