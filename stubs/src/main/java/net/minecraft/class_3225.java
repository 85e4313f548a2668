// Stand-in for Minecraft's ServerPlayerInteractionManager: breaking blocks and using blocks (beds, cake, block items).
package net.minecraft;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;

/**
 * Breaking a block skips Fabric's BEFORE event and drops nothing. When a block is used, cake only
 * counts a stat, and a block item is always placed above the hit block rather than on the clicked
 * face's side as in Minecraft.
 */
public class class_3225 {
    private final class_3222 player;
    public class_3225(class_3222 player) { this.player = player; }

    public boolean method_14266(class_2338 pos) {
        class_3218 world = (class_3218) player.method_51469();
        class_2680 state = world.method_8320(pos);
        if (state.method_26215()) return false;
        world.method_8501(pos, class_2246.AIR.method_9564());
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, player, pos, state, null);
        return true;
    }

    public class_1269 method_14262(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand, class_3965 hit) {
        class_1269 result = UseBlockCallback.EVENT.invoker().interact(player, world, hand, hit);
        if (result != class_1269.field_5811) return result;
        class_2338 pos = hit.method_17777();
        if (world.method_8320(pos).method_26204() == class_2246.CAKE) {
            player.method_14248().increase(class_3468.field_15419, class_3468.field_15369, 1);
            return class_1269.field_5812;
        }
        if (world.method_8320(pos).method_26164(class_3481.field_16443))
            return player.method_7269(pos) == null ? class_1269.field_5812 : class_1269.field_5814;
        if (stack.method_7909() instanceof class_1747 item) {
            world.method_8501(pos.method_10084(), item.block.method_9564());
            player.method_14248().increase(class_3468.field_15372, item, 1);
            stack.method_7934(1);
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }
}
