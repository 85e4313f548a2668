/*
 * When prosopagnosia is active, render states whose MobMark flag is set are passed to
 * MobFaces.capture at the start of method_4054 and their normal render is cancelled; all other
 * states render unchanged.
 */
package com.quaratia.disabilities.mixin;

import com.quaratia.disabilities.Disability;
import com.quaratia.disabilities.MobMark;
import com.quaratia.disabilities.client.ClientState;
import com.quaratia.disabilities.client.MobFaces;

import net.minecraft.class_10042;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_4587;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Prosopagnosia: render states tagged as mobs (via MobMark) are handed to MobFaces and their
 * normal rendering is cancelled.
 */
@Mixin(class_922.class)
public class ProsopagnosiaMixin {
	/**
	 * With require = 0, Mixin tolerates an unmatched target instead of failing at load.
	 */
	@Inject(method = "method_4054", at = @At("HEAD"), cancellable = true, require = 0)
	private void disabilities$everyoneIsAPerson(class_10042 state, class_4587 matrices,
			class_11659 queue, class_12075 camera, CallbackInfo ci) {
		if (!ClientState.has(Disability.PROSOPAGNOSIA)) return;
		// States whose class lacks MobMark fall through like unflagged ones, so only tagged states
		// are diverted.
		if (!(state instanceof MobMark mark) || !mark.disabilities$isMob()) return;
		MobFaces.capture(state);
		ci.cancel();
	}
}
