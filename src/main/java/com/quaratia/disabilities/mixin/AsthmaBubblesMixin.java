package com.quaratia.disabilities.mixin;

import com.quaratia.disabilities.Disability;
import com.quaratia.disabilities.client.ClientState;

import net.minecraft.class_1657;
import net.minecraft.class_329;
import net.minecraft.class_3611;
import net.minecraft.class_6862;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Shows the HUD's air bubbles for an asthmatic player whenever their air is
 * below the maximum, not only while submerged.
 *
 * <p>Redirects the fluid check the HUD uses to decide whether to draw the air bar.
 */
@Mixin(class_329.class)
public class AsthmaBubblesMixin {

    // require = 0: if the target is missing, the vanilla bubbles stay as they are
    // instead of failing to launch.
    @Redirect(
            method = "method_65022",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_1657;method_5777(Lnet/minecraft/class_6862;)Z"),
            require = 0
    )
    private boolean disabilities$breathlessCountsAsUnderwater(class_1657 player, class_6862<class_3611> fluid) {
        // Player genuinely in the fluid -> always show.
        if (player.method_5777(fluid)) return true;
        // Asthmatic -> show bubbles while the air supply is below its maximum.
        if (!ClientState.has(Disability.ASTHMA)) return false;
        // The bar shows only while the supply is strictly below the maximum, so it disappears once
        // the supply is full again. The real fluid check above still runs first, so underwater
        // behaviour is unchanged.
        return player.method_5669() < player.method_5748();
    }
}
