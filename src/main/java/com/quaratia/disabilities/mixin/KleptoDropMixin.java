package com.quaratia.disabilities.mixin;

import com.quaratia.disabilities.Disabilities;
import com.quaratia.disabilities.Disability;

import net.minecraft.class_1661;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Kleptomania: you can't let go of anything — dropping the selected stack
 * returns an empty stack and leaves the slot untouched.
 */
@Mixin(class_1661.class)
public abstract class KleptoDropMixin {

    /**
     * Cancelling at HEAD means the slot is never touched, whatever entireStack says.
     */
    @Inject(method = "method_37417", at = @At("HEAD"), cancellable = true)
    private void disabilities$cantLetGo(boolean entireStack, CallbackInfoReturnable<class_1799> cir) {
        class_1661 self = (class_1661) (Object) this;
        // The check goes by the inventory's own player, not the local client state.
        if (Disabilities.has(self.field_7546, Disability.KLEPTOMANIA)) {
            cir.setReturnValue(class_1799.field_8037); // EMPTY -> the drop fails, item stays put
        }
    }
}
