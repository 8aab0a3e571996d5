// Stand-in for the engine's parallel modifier: runs its modifiers together until all have finished.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public class ParallelEntityModifier implements IEntityModifier {
	private final IEntityModifier[] mEntityModifiers;

	public ParallelEntityModifier(final IEntityModifier... pEntityModifiers) {
		this.mEntityModifiers = pEntityModifiers;
	}

	@Override
	public boolean onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		boolean finished = true;
		for (final IEntityModifier entityModifier : this.mEntityModifiers) {
			finished &= entityModifier.onUpdate(pSecondsElapsed, pEntity);
		}
		return finished;
	}

	@Override
	public void reset() {
		for (final IEntityModifier entityModifier : this.mEntityModifiers) {
			entityModifier.reset();
		}
	}
}
