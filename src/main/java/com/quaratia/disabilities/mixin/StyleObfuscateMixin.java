package com.quaratia.disabilities.mixin;

import com.quaratia.disabilities.Disability;
import com.quaratia.disabilities.client.ClientState;

import net.minecraft.class_2583;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Dyslexia: text looks scrambled. Every style reports itself as obfuscated unless the current
 * text is exempt.
 */
@Mixin(class_2583.class)
public class StyleObfuscateMixin {
	/**
	 * Setting a return value at HEAD skips the original method; otherwise its own result is
	 * returned.
	 */
	@Inject(method = "method_10987", at = @At("HEAD"), cancellable = true)
	private void disabilities$forceObfuscated(CallbackInfoReturnable<Boolean> cir) {
		if (ClientState.has(Disability.DYSLEXIA) && !ClientState.dyslexiaExempt()) cir.setReturnValue(true);
	}
}
