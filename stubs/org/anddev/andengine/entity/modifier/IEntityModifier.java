// Stand-in for the engine's entity modifier: changes an entity over time.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public interface IEntityModifier {
	/** Moves the modifier on by the elapsed time; true once it has finished. */
	boolean onUpdate(float pSecondsElapsed, Entity pEntity);

	void reset();

	interface IEntityModifierListener {
	}
}
