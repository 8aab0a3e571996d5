// Stand-in for the engine's bound camera: keeps its bounds; since the camera never moves they limit nothing.
package org.anddev.andengine.engine.camera;

public class BoundCamera extends Camera {
	private float mBoundsMaxX;
	private float mBoundsMaxY;

	public BoundCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setBounds(final float pBoundsMinX, final float pBoundsMaxX, final float pBoundsMinY, final float pBoundsMaxY) {
		this.mBoundsMaxX = pBoundsMaxX;
		this.mBoundsMaxY = pBoundsMaxY;
	}

	/**
	 * Empty in this stub; the real BoundCamera then keeps its view inside the bounds.
	 */
	public void setBoundsEnabled(final boolean pBoundsEnabled) {
	}
}
