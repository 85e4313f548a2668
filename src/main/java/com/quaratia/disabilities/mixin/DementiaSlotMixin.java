package com.quaratia.disabilities.mixin;

import com.quaratia.disabilities.client.ClientState;

import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_332;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Forgotten items are simply not seen: every container screen shows the slot as empty and draws no tooltip. */
@Mixin(class_465.class)
public abstract class DementiaSlotMixin {

    @Shadow protected class_1735 field_2787;

    /**
     * Only this lookup is redirected. The slot's real contents stay untouched; only the drawing
     * shows it empty.
     */
    @Redirect(method = "method_2385",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1735;method_7677()Lnet/minecraft/class_1799;"))
    private class_1799 disabilities$forgottenLooksEmpty(class_1735 slot) {
        // Uses the same slotHidden key, the slot's inventory plus its index, as the tooltip check below,
        // so the drawing and the tooltip agree.
        return ClientState.slotHidden(slot.field_7871, slot.method_34266()) ? class_1799.field_8037 : slot.method_7677();
    }

    @Inject(method = "method_2380", at = @At("HEAD"), cancellable = true)
    private void disabilities$noTooltip(class_332 context, int x, int y, CallbackInfo ci) {
        // With no focused slot, vanilla draws its tooltip as usual.
        if (field_2787 != null && ClientState.slotHidden(field_2787.field_7871, field_2787.method_34266())) {
            ci.cancel();
        }
    }
}
