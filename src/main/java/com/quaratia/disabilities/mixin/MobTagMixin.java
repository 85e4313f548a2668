package com.quaratia.disabilities.mixin;

import com.quaratia.disabilities.Disability;
import com.quaratia.disabilities.MobMark;
import com.quaratia.disabilities.client.ClientState;

import net.minecraft.class_10017;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_897;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Tags render states by whether their entity is a mob, then (prosopagnosia)
 * suppresses the shadow beneath mobs. Mixins here use require=0: if a target
 * is missing, that feature no-ops instead of crashing.
 */
@Mixin(class_897.class)
public class MobTagMixin {

    /**
     * TAIL runs after the state is filled. A state that doesn't implement MobMark is left without
     * a mark.
     */
    @Inject(method = "method_62354", at = @At("TAIL"), require = 0)
    private void disabilities$markMobs(class_1297 entity,
                                       class_10017 state, float tickDelta, CallbackInfo ci) {
        // The flag is written on every call, true or false, so a reused state gets the current
        // entity's answer.
        if (state instanceof MobMark m) {
            m.disabilities$setMob(entity instanceof class_1308);
        }
    }

    // Prosopagnosia: mobs cast no shadow
    @Inject(method = "method_55831", at = @At("HEAD"), cancellable = true, require = 0)
    private void disabilities$noMobShadow(class_10017 state, CallbackInfoReturnable<Float> cir) {
        if (state instanceof MobMark m && m.disabilities$isMob()
                && ClientState.has(Disability.PROSOPAGNOSIA)) {
            // Non-mob states, or mobs seen without prosopagnosia, fall through to the normal
            // value.
            cir.setReturnValue(0f);
        }
    }

}
