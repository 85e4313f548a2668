package com.quaratia.disabilities.mixin;

import com.quaratia.disabilities.ServerEffects;

import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Every slot click by a server-side player is reported to {@link ServerEffects} for the dementia effect. */
@Mixin(class_1703.class)
public abstract class DementiaRevealMixin {

    /**
     * Runs at HEAD, before the click is handled. Every click is reported, whatever the slot,
     * button or action. Only server players are passed on.
     */
    @Inject(method = "method_7593", at = @At("HEAD"))
    private void disabilities$foundIt(int slotIndex, int button, class_1713 actionType, class_1657 player, CallbackInfo ci) {
        if (player instanceof class_3222 sp) {
            ServerEffects.dementiaClicked(sp, (class_1703) (Object) this, slotIndex, button, actionType);
        }
    }
}
