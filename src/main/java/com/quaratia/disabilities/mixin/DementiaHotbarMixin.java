package com.quaratia.disabilities.mixin;

import com.quaratia.disabilities.client.ClientState;

import net.minecraft.class_1799;
import net.minecraft.class_2371;
import net.minecraft.class_310;
import net.minecraft.class_329;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/** A forgotten item simply isn't seen: its hotbar slot renders empty. */
@Mixin(class_329.class)
public abstract class DementiaHotbarMixin {

    /**
     * This redirects every list get inside the hotbar drawing. The identity check below limits the change
     * to the local player's main inventory list.
     */
    @Redirect(method = "method_1759",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_2371;get(I)Ljava/lang/Object;"))
    private Object disabilities$forgottenLooksEmpty(class_2371<class_1799> list, int slot) {
        class_310 mc = class_310.method_1551();
        // A null player or any other list falls through to the real lookup. A hidden slot returns
        // the empty stack without reading the list.
        if (mc.field_1724 != null && list == mc.field_1724.method_31548().field_7547
                && ClientState.slotHidden(mc.field_1724.method_31548(), slot)) {
            return class_1799.field_8037;
        }
        return list.get(slot);
    }
}
