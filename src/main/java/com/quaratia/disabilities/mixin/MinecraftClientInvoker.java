package com.quaratia.disabilities.mixin;

import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/** Exposes MinecraftClient's attack and item-use methods so a disability can
 *  trigger a left- or right-click. */
@Mixin(class_310.class)
public interface MinecraftClientInvoker {
    /**
     * This returns the attack method's own boolean, while item use returns nothing.
     */
    @Invoker("method_1536")
    boolean disabilities$doAttack();

    @Invoker("method_1583")
    void disabilities$doItemUse();
}
