// Stand-in for the engine's loop modifier: runs its modifier the given number of times, forever for -1; listeners are not called.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public class LoopEntityModifier implements IEntityModifier {
	private final IEntityModifier mEntityModifier;
	private final int mLoopCount;
	private int mLoop;

	public LoopEntityModifier(final IEntityModifier pEntityModifier) {
		this(null, -1, null, pEntityModifier);
	}

	/**
	 * This stub drops both listeners, while the engine's loop modifier calls them as each loop
	 * starts and finishes.
	 */
	public LoopEntityModifier(final IEntityModifierListener pEntityModifierListener, final int pLoopCount,
			final ILoopEntityModifierListener pLoopEntityModifierListener, final IEntityModifier pEntityModifier) {
		this.mEntityModifier = pEntityModifier;
		this.mLoopCount = pLoopCount;
	}

	@Override
	public boolean onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		if (this.mEntityModifier.onUpdate(pSecondsElapsed, pEntity)) {
			this.mLoop++;
			if (this.mLoopCount >= 0 && this.mLoop >= this.mLoopCount) {
				return true;
			}
			this.mEntityModifier.reset();
		}
		return false;
	}

	@Override
	public void reset() {
		this.mLoop = 0;
		this.mEntityModifier.reset();
	}

	public interface ILoopEntityModifierListener {
	}
}
