/*
 * Gives each player render state three limb flags through LimbHider. PlayerRendererMixin writes
 * them as the state is filled, and PlayerModelMixin reads them during model setup.
 */
package com.quaratia.disabilities.mixin;

import com.quaratia.disabilities.LimbHider;

import net.minecraft.class_10055;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/** Carries per-render limb-hide flags on the player render state, for the model mixin. */
@Mixin(class_10055.class)
public class PlayerRenderStateMixin implements LimbHider {
    @Unique private boolean hideArm;
    /**
     * Only matters while hideArm is true; it picks which side's arm parts are hidden.
     */
    @Unique private boolean hideArmIsLeft;
    @Unique private boolean hideLeg;

    @Override public void disabilities$setHideArm(boolean hide, boolean leftArm) { this.hideArm = hide; this.hideArmIsLeft = leftArm; }
    @Override public void disabilities$setHideLeg(boolean hide) { this.hideLeg = hide; }

    @Override public boolean disabilities$hideArm() { return hideArm; }
    @Override public boolean disabilities$hideArmIsLeft() { return hideArmIsLeft; }
    @Override public boolean disabilities$hideLeg() { return hideLeg; }
}
