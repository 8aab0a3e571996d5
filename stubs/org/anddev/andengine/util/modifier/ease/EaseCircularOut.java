// Stand-in for the engine's circular out ease function.
package org.anddev.andengine.util.modifier.ease;

public class EaseCircularOut implements IEaseFunction {
	private static final EaseCircularOut INSTANCE = new EaseCircularOut();

	public static EaseCircularOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pLinear) {
		return (float) Math.sqrt(1 - (pLinear - 1) * (pLinear - 1));
	}
}
