// Stand-in for Minecraft's entity render layers: a texture outside the minecraft namespace is read from assets/<ns>/<path>.
package net.minecraft;

public final class class_12249 {
    public static class_1921 method_76000(class_2960 texture) { return layer(texture); }
    public static class_1921 method_75994(class_2960 texture) { return layer(texture); }

    private static class_1921 layer(class_2960 texture) {
        if (!texture.method_12836().equals("minecraft")
                && class_12249.class.getClassLoader().getResource("assets/" + texture.method_12836() + "/" + texture.method_12832()) == null)
            throw new IllegalStateException("Missing texture " + texture);
        return new class_1921(texture);
    }
}
