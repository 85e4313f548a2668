// Stand-in for Minecraft's ClientWorld: plays sounds through the client's sound system.
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638(class_5321<class_1937> key, class_5455 registries) { super(key, true, registries); }
    public void method_43128(class_1657 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        class_310.method_1551().soundSystem.play(sound, category, volume);
    }
}
