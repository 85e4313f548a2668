package com.quaratia.disabilities.mixin;

import com.quaratia.disabilities.Disability;
import com.quaratia.disabilities.client.ClientState;

import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Blind: lets the local player keep sprinting. Pressing the sprint key while
 * moving forward latches the wish to sprint; it is released when forward is let
 * go, when sneaking, on hitting a wall, or when the food level is 6 or lower.
 */
@Mixin(class_1309.class)
public class BlindSprintMixin {

    /**
     * This is static, so one latch is shared by every instance. Only the local player ever gets
     * past the identity check to change it.
     */
    @Unique
    private static boolean disabilities$wantSprint = false;

    @Inject(method = "method_6091", at = @At("HEAD"))
    private void disabilities$sprintWhileBlind(class_243 movementInput, CallbackInfo ci) {
        class_310 mc = class_310.method_1551();
        // The hook runs for every living entity, and any entity other than the local player
        // returns here untouched.
        if ((Object) this != mc.field_1724) return;
        // Clearing the latch when blindness ends stops an old wish from resuming the sprint if
        // blindness comes back.
        if (!ClientState.has(Disability.BLIND)) { disabilities$wantSprint = false; return; }

        class_746 p = mc.field_1724;
        boolean forwardHeld = mc.field_1690.field_1894.method_1434();
        // The comparison is strict, so a food level of exactly 6 releases the latch.
        boolean enoughFood = p.method_7344().method_7586() > 6;
        boolean hitWall = p.field_5976; // collidedHorizontally
        boolean sneaking = p.method_5715();

        // Sprint stays latched on once the sprint key was pressed, until one of the
        // release conditions hits.
        if (!forwardHeld || sneaking || hitWall || !enoughFood) {
            disabilities$wantSprint = false;
        } else if (mc.field_1690.field_1867.method_1434()) {
            disabilities$wantSprint = true;
        }

        if (disabilities$wantSprint && !p.method_5624()) p.method_5728(true);
    }
}
