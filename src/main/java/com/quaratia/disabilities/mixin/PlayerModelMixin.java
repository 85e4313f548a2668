package com.quaratia.disabilities.mixin;

import com.quaratia.disabilities.LimbHider;

import net.minecraft.class_10055;
import net.minecraft.class_591;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Applies the per-render hide flags (set by PlayerRendererMixin) onto the player
 * model's limb parts. Runs at the end of the state->model setup, so it overrides
 * vanilla's visibility. require = 0 so a missing target can't crash launch.
 */
@Mixin(class_591.class)
public class PlayerModelMixin {

    @Inject(method = "method_62110", at = @At("TAIL"), require = 0)
    private void disabilities$hideLimbs(class_10055 state, CallbackInfo ci) {
        // States without the hide flags keep vanilla visibility.
        if (!(state instanceof LimbHider h)) return;
        var self = (class_591) (Object) this;

        var hideArm = h.disabilities$hideArm();
        var armIsLeft = h.disabilities$hideArmIsLeft();
        var hideLeg = h.disabilities$hideLeg();

        // An arm part stays visible unless an arm is hidden and its side matches. These first two
        // hide with a hidden left arm, and the next two with a hidden right arm.
        self.field_27433.field_3665 = !hideArm || !armIsLeft;
        self.field_3484.field_3665 = !hideArm || !armIsLeft;
        self.field_3401.field_3665 = !hideArm || armIsLeft;
        self.field_3486.field_3665 = !hideArm || armIsLeft;

        // The leg flag has no side, so both parts hide together.
        self.field_3392.field_3665 = !hideLeg;
        self.field_3479.field_3665 = !hideLeg;
    }
}
