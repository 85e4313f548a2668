// Stand-in for Minecraft's Screen: a title drawn centred; init fires the screen events.
package net.minecraft;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;

public class class_437 {
    protected final class_2561 title;
    public int width, height;

    public class_437(class_2561 title) { this.title = title; }
    public void init(class_310 client, int width, int height) {
        this.width = width; this.height = height;
        ScreenEvents.AFTER_INIT.invoker().afterInit(client, this, width, height);
    }
    public void method_47413(class_332 context, int mouseX, int mouseY, float delta) { method_25394(context, mouseX, mouseY, delta); }
    /**
     * Draws just the title at y 15, where Minecraft's Screen draws its background and child
     * drawables instead.
     */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_27534(class_310.method_1551().field_1772, title, width / 2, 15, 0xFFFFFFFF);
    }
}
