package com.quaratia.disabilities.mixin;

import net.minecraft.class_241;
import net.minecraft.class_744;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Setter for Input's movement vector, for the cerebral-palsy spasm. */
@Mixin(class_744.class)
public interface InputAccessor {
    /**
     * CerebralInputMixin replaces the vector outright, so a setter is all it needs.
     */
    @Accessor("field_55868")
    void disabilities$setMovementVector(class_241 mv);
}
