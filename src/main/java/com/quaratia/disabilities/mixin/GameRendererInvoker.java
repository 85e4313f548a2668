/*
 * Mixin-generated bridges into the game renderer: callers cast the renderer to this interface to
 * set, clear or read the post-processor shader id, and to read its enabled flag.
 */
package com.quaratia.disabilities.mixin;

import net.minecraft.class_2960;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

/** Drives the GameRenderer's post-processor shader and exposes its enable flag. */
@Mixin(class_757.class)
public interface GameRendererInvoker {
    @Invoker("method_62904")
    void disabilities$setPostProcessor(class_2960 id);

    @Invoker("method_62905")
    void disabilities$clearPostProcessor();

    @Invoker("method_62906")
    class_2960 disabilities$getPostProcessorId();

    @Accessor("field_4013")
    boolean disabilities$isPostProcessorEnabled();
}
