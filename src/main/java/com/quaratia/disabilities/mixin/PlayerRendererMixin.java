package com.quaratia.disabilities.mixin;

import com.quaratia.disabilities.Disability;
import com.quaratia.disabilities.LimbHider;
import com.quaratia.disabilities.client.ClientState;

import java.util.UUID;

import net.minecraft.class_10055;
import net.minecraft.class_1007;
import net.minecraft.class_11890;
import net.minecraft.class_1306;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Flags this player's rendered limbs to hide when they have an amputated
 * offhand arm or leg. For the local player the offhand side follows the main-arm
 * option; other players are treated as having their offhand on the left.
 *
 * require=0: a missed injection keeps limbs visible instead of preventing launch.
 */
@Mixin(class_1007.class)
public class PlayerRendererMixin {

    @Inject(method = "method_62604", at = @At("TAIL"), require = 0)
    private void disabilities$flagLimbs(class_11890 entity, class_10055 state, float tickDelta, CallbackInfo ci) {
        class_310 mc = class_310.method_1551();

        if (!(state instanceof LimbHider h)) return;
        // The lookups go by UUID, so any rendered player can have limbs hidden, not just the local
        // one.
        UUID uuid = entity.method_5667();

        // The identity test comes first, so the main-arm option is read only for the local player.
        var offhandIsLeft = entity != mc.field_1724 || mc.field_1690.method_42552().method_41753() == class_1306.field_6183;

        var hideArm = ClientState.has(uuid, Disability.AMPUTATED_OFFHAND);
        var hideLeg = ClientState.has(uuid, Disability.AMPUTATED_LEG);

        // Both flags are written on every call, including false, so a reused state never keeps an
        // earlier player's hiding.
        h.disabilities$setHideArm(hideArm, offhandIsLeft);
        h.disabilities$setHideLeg(hideLeg);
    }
}
