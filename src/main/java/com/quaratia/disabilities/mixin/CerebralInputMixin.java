package com.quaratia.disabilities.mixin;

import com.quaratia.disabilities.Disability;
import com.quaratia.disabilities.client.ClientState;

import net.minecraft.class_10185;
import net.minecraft.class_241;
import net.minecraft.class_743;
import net.minecraft.class_744;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Cerebral palsy: spasm inputs from the client state are forced onto the held
 * keys and the movement vector is recomputed, pushing the character around.
 */
@Mixin(class_743.class)
public class CerebralInputMixin {

    @Inject(method = "method_3129", at = @At("TAIL"))
    private void disabilities$spasmInputs(CallbackInfo ci) {
        if (!ClientState.has(Disability.CEREBRAL_PALSY)) return;
        // No spasm input injection during a seizure
        if (ClientState.isSeizing()) return;

        boolean fwd = ClientState.cpForward();
        boolean back = ClientState.cpBackward();
        boolean left = ClientState.cpLeft();
        boolean right = ClientState.cpRight();
        boolean jump = ClientState.consumeCpJump();
        boolean sneak = ClientState.consumeCpSneak();
        // Jump and sneak count on their own, so a player standing still can still
        // have their jump or sneak key stick.
        if (!fwd && !back && !left && !right && !jump && !sneak) return;

        class_744 self = (class_744) (Object) this;
        class_10185 cur = self.field_54155;
        // OR spasm signal onto physically held keys (spasm never cancels player input)
        boolean f = cur.comp_3159() || fwd;
        boolean b = cur.comp_3160() || back;
        boolean l = cur.comp_3161() || left;
        boolean r = cur.comp_3162() || right;
        // The input is rebuilt rather than edited, and its seventh flag is copied over from the
        // current input unchanged.
        self.field_54155 = new class_10185(f, b, l, r,
                cur.comp_3163() || jump, cur.comp_3164() || sneak, cur.comp_3165());

        // The vector is built from the merged flags, not from the spasm alone, so opposite keys
        // cancel. For example, held forward plus a backward spasm gives y = 0.
        float x = (l ? 1f : 0f) - (r ? 1f : 0f);
        // There is no normalising, so forward plus left gives (1, 1), which is longer than a
        // single direction.
        float y = (f ? 1f : 0f) - (b ? 1f : 0f);
        ((InputAccessor) self).disabilities$setMovementVector(new class_241(x, y));
    }
}
