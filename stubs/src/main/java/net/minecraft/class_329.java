// Stand-in for Minecraft's InGameHud: hotbar, crosshair and air bubbles, then the mods' HUD callbacks.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;

/**
 * Only hotbar items, the crosshair and air bubbles are drawn here. There is no hotbar frame,
 * health, food, armor, experience or chat as in Minecraft.
 */
public class class_329 {
    private final class_310 client;
    public class_329(class_310 client) { this.client = client; }

    public void render(class_332 ctx, class_9779 tick) {
        if (!client.field_1690.field_1842 && client.field_1724 != null) {
            method_1759(ctx, tick);
            HudElementRegistry.element(VanillaHudElements.CROSSHAIR).render(ctx, tick);
            method_65022(ctx, client.field_1724);
        }
        HudRenderCallback.EVENT.invoker().onHudRender(ctx, tick);
    }
    public void method_1759(class_332 ctx, class_9779 tick) {
        class_2371<class_1799> main = client.field_1724.method_31548().field_7547;
        for (int i = 0; i < 9; i++) {
            class_1799 stack = main.get(i);
            if (!stack.method_7960()) ctx.drawItem(stack, i);
        }
    }
    public void method_1736(class_332 ctx, class_9779 tick) {
        ctx.method_52706(class_10799.field_56890, class_2960.method_60656("hud/crosshair"), ctx.method_51421() / 2 - 7, ctx.method_51443() / 2 - 7, 15, 15);
    }
    public void method_65022(class_332 ctx, class_1657 player) {
        if (!player.method_5777(class_3486.field_15517)) return;
        int bubbles = (int) Math.ceil(player.method_5669() * 10.0 / player.method_5748());
        for (int i = 0; i < bubbles; i++) ctx.method_52706(class_10799.field_56890, class_2960.method_60656("hud/air"), ctx.method_51421() / 2 + 82 - i * 8, ctx.method_51443() - 49, 9, 9);
    }
}
