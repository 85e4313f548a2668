package com.quaratia.disabilities.mixin;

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
 * Freezes player input after each input update: while asleep every input flag is cleared, while
 * seizing every flag except jump is cleared. In both cases the movement vector is zeroed.
 */
@Mixin(class_743.class)
public class SeizureFreezeMixin {
	/**
	 * Runs at TAIL so these overrides replace whatever the input update just computed.
	 */
	@Inject(method = "method_3129", at = @At("TAIL"))
	private void disabilities$freezeOnSeizure(CallbackInfo ci) {
		// The cast goes through Object because the compiler types this as the mixin class.
		class_744 self = (class_744) (Object) this;
		// Sleep is checked first, so it wins over a seizure and clears every flag.
		if (ClientState.isAsleep()) {
			self.field_54155 = new class_10185(false, false, false, false, false, false, false);
			((InputAccessor) self).disabilities$setMovementVector(class_241.field_1340);
			return;
		}
		if (!ClientState.isSeizing()) return;
		class_10185 cur = self.field_54155;
		// Rebuilt from the current flags so the jump flag survives the seizure.
		self.field_54155 = new class_10185(false, false, false, false, cur.comp_3163(), false, false);
		((InputAccessor) self).disabilities$setMovementVector(class_241.field_1340);
	}
}
