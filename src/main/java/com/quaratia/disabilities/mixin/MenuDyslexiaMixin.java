package com.quaratia.disabilities.mixin;

import com.quaratia.disabilities.client.ClientState;

import net.minecraft.class_332;
import net.minecraft.class_429;
import net.minecraft.class_433;
import net.minecraft.class_437;
import net.minecraft.class_4667;
import net.minecraft.class_5375;
import net.minecraft.class_7944;
import net.minecraft.class_8219;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Same approach as {@link ChatDyslexiaMixin}, for menus: while one of the listed menu screens renders, the
 * dyslexia effect steps aside so its text is readable; every other screen stays scrambled.
 */
@Mixin(class_437.class)
public class MenuDyslexiaMixin {

    /**
     * Per screen instance, so each screen keeps its own saved value between HEAD and RETURN.
     */
    @Unique private boolean disabilities$prevExempt;

    @Inject(method = "method_47413", at = @At("HEAD"))
    private void disabilities$readableMenus(class_332 context, int mouseX, int mouseY, float deltaTicks, CallbackInfo ci) {
        // Saved on every screen, menu or not, so the restore at RETURN always has a matching save.
        disabilities$prevExempt = ClientState.dyslexiaExempt();
        if (disabilities$isMenu()) ClientState.setDyslexiaExempt(true);
    }

    @Inject(method = "method_47413", at = @At("RETURN"))
    private void disabilities$backToScrambled(class_332 context, int mouseX, int mouseY, float deltaTicks, CallbackInfo ci) {
        // Restores the saved value rather than false, so an exemption that was already on before
        // this screen rendered stays on.
        ClientState.setDyslexiaExempt(disabilities$prevExempt);
    }

    /** The menus that stay readable; the chat screen is handled by {@link ChatDyslexiaMixin}. */
    @Unique
    private boolean disabilities$isMenu() {
        // Going through Object lets each instanceof compile. Subclasses of the listed types count
        // as menus too.
        Object self = this;
        return self instanceof class_433
                || self instanceof class_429
                || self instanceof class_4667
                || self instanceof class_5375
                || self instanceof class_8219
                || self instanceof class_7944;
    }
}
