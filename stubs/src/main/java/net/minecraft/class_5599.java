// Stand-in for Minecraft's EntityModelLoader.
package net.minecraft;

public class class_5599 {
    public class_630 method_32072(class_5601 layer) { return new class_630(layer.id().method_12832()); }
}
