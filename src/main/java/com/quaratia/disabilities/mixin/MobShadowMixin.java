package com.quaratia.disabilities.mixin;

import com.quaratia.disabilities.Disability;
import com.quaratia.disabilities.MobMark;
import com.quaratia.disabilities.client.ClientState;

import net.minecraft.class_10017;
import net.minecraft.class_897;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Prosopagnosia: mobs cast no shadow. */
@Mixin(class_897.class)
public class MobShadowMixin {

    @Inject(method = "method_55831", at = @At("HEAD"), cancellable = true, require = 0)
    private void disabilities$noMobShadow(class_10017 state, CallbackInfoReturnable<Float> cir) {
        // require = 0 skips this quietly if the target is missing. A return of 0 replaces
        // vanilla's value for states marked as mobs only.
        if (state instanceof MobMark m && m.disabilities$isMob() && ClientState.has(Disability.PROSOPAGNOSIA)) cir.setReturnValue(0f);
    }
}
