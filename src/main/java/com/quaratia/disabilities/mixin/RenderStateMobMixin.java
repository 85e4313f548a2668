/*
 * Adds a per-instance boolean behind MobMark, so the mob tag travels with each class_10017 render
 * state and is read back by the prosopagnosia render check.
 */
package com.quaratia.disabilities.mixin;

import com.quaratia.disabilities.MobMark;

import net.minecraft.class_10017;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Carries the Prosopagnosia mob tag on the render state itself.
 */
@Mixin(class_10017.class)
public class RenderStateMobMixin implements MobMark {
	@Unique private boolean disabilities$mob;

	@Override
	public void disabilities$setMob(boolean mob) { this.disabilities$mob = mob; }

	@Override
	public boolean disabilities$isMob() { return this.disabilities$mob; }
}
