package com.quaratia.disabilities.mixin;

import com.quaratia.disabilities.Disabilities;
import com.quaratia.disabilities.Disability;

import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1713;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Kleptomania: can't throw items out of a screen handler — throw actions on a
 * slot and clicks outside the window (slot -999) are both cancelled, so the
 * stack stays put. Other slot clicks still work.
 */
@Mixin(class_1703.class)
public abstract class KleptoSlotMixin {

    /**
     * Cancelling at HEAD drops the whole click, so the handler does not change for a blocked
     * throw.
     */
    @Inject(method = "method_7593", at = @At("HEAD"), cancellable = true)
    private void disabilities$cantThrowEither(int slotIndex, int button, class_1713 actionType,
                                              class_1657 player, CallbackInfo ci) {
        // Every other action type, and this one on a real slot index, passes through untouched.
        if (!Disabilities.has(player, Disability.KLEPTOMANIA)) return;
        if (actionType == class_1713.field_7795) {
            ci.cancel(); // throwing from a slot
        } else if (actionType == class_1713.field_7790 && slotIndex == -999) {
            ci.cancel(); // clicking outside the window drops the held cursor stack
        }
    }
}
