/*
 * Cuts in before the per-category volume lookup: when ClientState reports deafness, the result is
 * 0 and the original computation is skipped. Category field_15253 returns first and keeps its
 * normal volume.
 */
package com.quaratia.disabilities.mixin;

import com.quaratia.disabilities.Disability;
import com.quaratia.disabilities.client.ClientState;

import net.minecraft.class_1140;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Deafness: every sound category except music gets zero volume; music is left alone.
 */
@Mixin(class_1140.class)
public class DeafMuteMixin {

    @Inject(method = "method_43222", at = @At("HEAD"), cancellable = true)
    private void disabilities$muteWhenDeaf(float volume, class_3419 category,
            CallbackInfoReturnable<Float> cir) {
        // Checked before deafness, so this category is never touched.
        if (category == class_3419.field_15253) return;          // keep music playing normally
        if (ClientState.has(Disability.DEAF)) {
            cir.setReturnValue(0.0f);
        }
    }
}
