// Stand-in for the engine's strong (quintic) out ease function.
package org.anddev.andengine.util.modifier.ease;

public class EaseStrongOut implements IEaseFunction {
	private static final EaseStrongOut INSTANCE = new EaseStrongOut();

	public static EaseStrongOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pLinear) {
		return 1 - (float) Math.pow(1 - pLinear, 5);
	}
}
