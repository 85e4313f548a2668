// Stand-in for Fabric API's ServerLivingEntityEvents: after an entity took damage.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1282;
import net.minecraft.class_1309;

public final class ServerLivingEntityEvents {
    public static final Event<AfterDamage> AFTER_DAMAGE = Event.create(l -> (e, s, base, taken, blocked) -> l.forEach(x -> x.afterDamage(e, s, base, taken, blocked)));

    public interface AfterDamage { void afterDamage(class_1309 entity, class_1282 source, float baseDamageTaken, float damageTaken, boolean blocked); }
}
