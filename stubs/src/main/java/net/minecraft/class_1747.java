// Stand-in for Minecraft's BlockItem: an item that places a block.
package net.minecraft;

public class class_1747 extends class_1792 {
    public final class_2248 block;
    public class_1747(String path, class_2248 block) { super(path); this.block = block; }
}
