// Stand-in for Minecraft's Identifier: a namespace and a path.
package net.minecraft;

/**
 * Unlike Minecraft, namespaces and paths are not checked for allowed characters.
 */
public record class_2960(String method_12836, String method_12832) {
    public static class_2960 method_60655(String namespace, String path) { return new class_2960(namespace, path); }
    public static class_2960 method_60656(String path) { return new class_2960("minecraft", path); }
    public String method_42093(String prefix) { return prefix + "." + method_12836 + "." + method_12832.replace('/', '.'); }
    @Override public String toString() { return method_12836 + ":" + method_12832; }
}
