// Stand-in for the engine's colour background: the base of the scene backgrounds; nothing is drawn, so it keeps no colour.
package org.anddev.andengine.entity.scene.background;

public class ColorBackground {
	public ColorBackground(final float pRed, final float pGreen, final float pBlue) {
	}

	/** Called by the scene on each frame. */
	public void onUpdate(final float pSecondsElapsed) {
	}
}
