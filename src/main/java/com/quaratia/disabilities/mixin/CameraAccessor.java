package com.quaratia.disabilities.mixin;

import net.minecraft.class_243;
import net.minecraft.class_4184;

import org.joml.Quaternionf;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Exposes a Camera's position and rotation quaternion fields, for disabilities that tilt the view. */
@Mixin(class_4184.class)
public interface CameraAccessor {
    @Accessor("field_18712") class_243 disabilities$getPos();
    /**
     * CameraTiltMixin rotates the returned quaternion in place, so no setter is needed.
     */
    @Accessor("field_21518") Quaternionf disabilities$getRotation();
}
