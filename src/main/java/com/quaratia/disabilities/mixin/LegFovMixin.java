package com.quaratia.disabilities.mixin;

import com.quaratia.disabilities.Disability;
import com.quaratia.disabilities.client.ClientState;

import net.minecraft.class_310;
import net.minecraft.class_742;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Prevents the FOV change for the local player with an amputated leg: the FOV
 * multiplier always returns 1.0 (no change).
 */
@Mixin(class_742.class)
public class LegFovMixin {
    /**
     * Cancelling at HEAD ignores both arguments, so the multiplier stays fixed while the leg is
     * amputated.
     */
    @Inject(method = "method_3118", at = @At("HEAD"), cancellable = true)
    private void disabilities$noLegZoom(boolean flag, float delta, CallbackInfoReturnable<Float> cir) {
        // Other player entities keep their normal multiplier even when they have the same
        // disability.
        if ((Object) this == class_310.method_1551().field_1724
                && ClientState.has(Disability.AMPUTATED_LEG)) {
            cir.setReturnValue(1.0f); // no FOV change
        }
    }
}
