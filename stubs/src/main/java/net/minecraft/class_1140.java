// Stand-in for Minecraft's SoundSystem: volume per category from the options; audible sounds are printed.
package net.minecraft;

public class class_1140 {
    private final class_310 client;
    public class_1140(class_310 client) { this.client = client; }
    private float method_43222(float volume, class_3419 category) {
        return class_3532.method_15363(volume * client.field_1690.volume(category), 0.0f, 1.0f);
    }
    public void play(class_3414 sound, class_3419 category, float volume) {
        if (method_43222(volume, category) > 0.0f) client.print("[sound] " + sound.id());
    }
}
