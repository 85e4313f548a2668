package com.quaratia.disabilities.mixin;

import com.quaratia.disabilities.Disability;
import com.quaratia.disabilities.client.ClientState;

import net.minecraft.class_12155;
import net.minecraft.class_1297;
import net.minecraft.class_1308;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Prosopagnosia: hide the hitbox rendering of mobs by cancelling it from HEAD.
 * require=0 keeps boot safe — if the target is missing, the boxes simply remain
 * (no crash).
 */
@Mixin(class_12155.class)
public class MobHitboxMixin {

    @Inject(method = "method_75432", at = @At("HEAD"), cancellable = true, require = 0)
    private void disabilities$hideMobHitboxes(class_1297 entity, float tickDelta,
                                               boolean showEyeLine, CallbackInfo ci) {
        // Entities that are not mobs keep their boxes.
        if (entity instanceof class_1308 && ClientState.has(Disability.PROSOPAGNOSIA)) {
            // Cancelling at HEAD skips the whole draw, including the eye line, whatever
            // showEyeLine says.
            ci.cancel();
        }
    }

}
