// Stand-in for Fabric API's PlayerBlockBreakEvents: after a player broke a block.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

public final class PlayerBlockBreakEvents {
    public static final Event<After> AFTER = Event.create(l -> (w, p, pos, s, be) -> l.forEach(x -> x.afterBlockBreak(w, p, pos, s, be)));

    /**
     * The block entity is typed Object here, not Fabric API's BlockEntity.
     */
    public interface After { void afterBlockBreak(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, Object blockEntity); }
}
