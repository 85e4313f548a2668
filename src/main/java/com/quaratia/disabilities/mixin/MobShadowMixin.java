package com.quaratia.disabilities.mixin;

import com.quaratia.disabilities.Disability;
import com.quaratia.disabilities.client.ClientState;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_897;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Prosopagnosia: mobs cast no shadow. */
@Mixin(class_897.class)
public class MobShadowMixin {

    @Inject(method = "method_55831", at = @At("HEAD"), cancellable = true, require = 0)
    private void disabilities$noMobShadow(class_1297 entity, CallbackInfoReturnable<Float> cir) {
        // require = 0 skips this quietly if the target is missing. A return of 0 replaces
        // vanilla's value for class_1308 entities only.
        if (entity instanceof class_1308 && ClientState.has(Disability.PROSOPAGNOSIA)) cir.setReturnValue(0f);
    }
}
