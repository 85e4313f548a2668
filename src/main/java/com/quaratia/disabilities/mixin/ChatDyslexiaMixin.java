package com.quaratia.disabilities.mixin;

import com.quaratia.disabilities.client.ClientState;

import net.minecraft.class_332;
import net.minecraft.class_408;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Dyslexia: text gets scrambled, but the chat screen is drawn normally so typing
 * isn't illegible. While the chat screen renders, dyslexia is marked exempt, and
 * the previous exempt state is restored afterwards.
 */
@Mixin(class_408.class)
public class ChatDyslexiaMixin {

    @Unique private boolean disabilities$prevExempt;

    @Inject(method = "method_25394", at = @At("HEAD"))
    private void disabilities$readableWhileTyping(class_332 context, int mouseX, int mouseY, float deltaTicks, CallbackInfo ci) {
        // The old value is saved rather than reset to false, so an exemption set elsewhere
        // survives the chat draw.
        disabilities$prevExempt = ClientState.dyslexiaExempt();
        ClientState.setDyslexiaExempt(true);
    }

    /**
     * RETURN covers normal returns only, so if rendering throws, the flag stays exempt.
     */
    @Inject(method = "method_25394", at = @At("RETURN"))
    private void disabilities$backToScrambled(class_332 context, int mouseX, int mouseY, float deltaTicks, CallbackInfo ci) {
        ClientState.setDyslexiaExempt(disabilities$prevExempt);
    }

}
