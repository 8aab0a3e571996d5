// Stand-in for the engine's exponential out ease function.
package org.anddev.andengine.util.modifier.ease;

public class EaseExponentialOut implements IEaseFunction {
	private static final EaseExponentialOut INSTANCE = new EaseExponentialOut();

	public static EaseExponentialOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pLinear) {
		return pLinear == 1 ? 1 : (float) (1 - Math.pow(2, -10 * pLinear));
	}
}
