package com.quaratia.disabilities.mixin;

import com.quaratia.disabilities.ServerEffects;

import net.minecraft.class_1282;
import net.minecraft.class_1657;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Reports the health a server-side player actually lost from applied damage to {@link ServerEffects}. */
@Mixin(class_1657.class)
public abstract class SeizureHitMixin {

    @Unique private float disabilities$healthBefore;

    @Inject(method = "method_6074", at = @At("HEAD"))
    private void disabilities$noteHealth(class_1282 source, float amount, CallbackInfo ci) {
        // Captured for every player. Only server players report at RETURN, and a nested call
        // on the same player would overwrite this value.
        disabilities$healthBefore = ((class_1657) (Object) this).method_6032();
    }

    @Inject(method = "method_6074", at = @At("RETURN"))
    private void disabilities$measureHit(class_1282 source, float amount, CallbackInfo ci) {
        if ((Object) this instanceof class_3222 sp) {
            // Reports health actually lost, regardless of amount. For example, 20 before and 14.5
            // after gives 5.5; a hit that changes no health gives 0.
            ServerEffects.afterDamage(sp, source, amount, disabilities$healthBefore - sp.method_6032(), false);
        }
    }
}
