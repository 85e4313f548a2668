// Stand-in for Minecraft's OptionsScreen.
package net.minecraft;

public class class_429 extends class_437 {
    public class_429(class_2561 title) { super(title); }
}
