package com.quaratia.disabilities.mixin;

import com.quaratia.disabilities.client.ClientState;
import com.quaratia.disabilities.client.CrosshairHud;

import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** While the Parkinson's tremor shakes the player in first person, the drifted crosshair replaces vanilla's. */
@Mixin(class_329.class)
public class CrosshairSwapMixin {

    /**
     * At HEAD with cancel, vanilla's crosshair is skipped entirely when the drifted one is drawn.
     * Otherwise vanilla runs unchanged.
     */
    @Inject(method = "method_1736", at = @At("HEAD"), cancellable = true)
    private void disabilities$driftedCrosshair(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        // Both conditions must hold: the tremor is shaking, and the camera is in first
        // person.
        if (ClientState.parkinsonsShaking() && class_310.method_1551().field_1690.method_31044().method_31034()) {
            CrosshairHud.renderDrifted(context);
            ci.cancel();
        }
    }
}
