// Stand-in for Fabric API's EntitySleepEvents: whether a player may sleep; the first failure reason wins.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1657;
import net.minecraft.class_2338;

public final class EntitySleepEvents {
    public static final Event<AllowSleeping> ALLOW_SLEEPING = Event.create(l -> (p, pos) -> {
        for (AllowSleeping x : l) {
            class_1657.class_1658 reason = x.allowSleep(p, pos);
            if (reason != null) return reason;
        }
        return null;
    });

    public interface AllowSleeping { class_1657.class_1658 allowSleep(class_1657 player, class_2338 sleepingPos); }
}
