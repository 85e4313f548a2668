package com.quaratia.disabilities.mixin;

import net.minecraft.class_310;
import net.minecraft.class_7172;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Pins the value of the game options' distortion setting (GameOptions.method_42453)
 * at 1.0, whatever the user has chosen.
 */
@Mixin(class_7172.class)
public class DistortionLockMixin {

    // require = 0: if the target is missing, the option simply stays adjustable
    // instead of failing to launch.
    @Inject(method = "method_41753", at = @At("HEAD"), cancellable = true, require = 0)
    private void disabilities$lockDistortion(CallbackInfoReturnable<Object> cir) {
        class_310 mc = class_310.method_1551();
        // If the client or its options don't exist yet, every option returns its own value.
        if (mc == null || mc.field_1690 == null) return;
        // The hook hits every option of this type, and this identity check limits the override to
        // the distortion option.
        if ((Object) this != mc.field_1690.method_42453()) return;
        cir.setReturnValue(1.0);
    }
}
