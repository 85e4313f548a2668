package com.quaratia.disabilities.mixin;

import com.quaratia.disabilities.Disability;
import com.quaratia.disabilities.client.ClientState;

import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Rolls the view (Z axis) after the camera rotation has been set, for
 * disabilities whose effect is a sideways camera tilt: vertigo sways the
 * horizon, and scoliosis holds the view leaning sideways.
 */
@Mixin(class_4184.class)
public class CameraTiltMixin {

    @Inject(method = "method_19325", at = @At("TAIL"), require = 0)
    private void disabilities$roll(float yaw, float pitch, CallbackInfo ci) {
        // The effects add up. Scoliosis alone gives 7 degrees, and with vertigo the roll swings
        // between -28 and 42.
        float roll = 0.0f;
        if (ClientState.has(Disability.SCOLIOSIS)) roll += 7.0f;  // steady sideways lean
        int vt = ClientState.vertigoTicks();
        // At 0.08 rad per tick, one full sway takes about 79 ticks (2π / 0.08 ≈ 78.5).
        if (vt > 0) roll += (float) (Math.sin(vt * 0.08) * 35.0);  // swaying horizon
        // With no effect active, the vanilla rotation is left exactly as it was.
        if (roll != 0.0f) {
            ((CameraAccessor) this).disabilities$getRotation().rotateZ((float) Math.toRadians(roll));
        }
    }
}
