// Stand-in for Fabric API's HudElementRegistry: vanilla HUD elements by id, replaceable by mods.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.class_2960;
import net.minecraft.class_310;

public final class HudElementRegistry {
    /**
     * Only the crosshair is registered, unlike Fabric API's full set of vanilla HUD elements.
     */
    private static final Map<class_2960, HudElement> ELEMENTS = new HashMap<>(Map.of(
            VanillaHudElements.CROSSHAIR, (c, t) -> class_310.method_1551().inGameHud.method_1736(c, t)));

    public static void replaceElement(class_2960 id, Function<HudElement, HudElement> replacer) {
        ELEMENTS.put(id, replacer.apply(ELEMENTS.get(id)));
    }
    public static HudElement element(class_2960 id) { return ELEMENTS.get(id); }
}
