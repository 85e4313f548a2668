// Stand-in for Minecraft's entity hitbox debug renderer: records the boxes drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_12155 {
    public final List<class_1297> drawn = new ArrayList<>();
    public void method_75432(class_1297 entity, float tickDelta, boolean showEyeLine) { drawn.add(entity); }
}
