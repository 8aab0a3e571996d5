// Stand-in for the engine's sine in-out ease function.
package org.anddev.andengine.util.modifier.ease;

public class EaseSineInOut implements IEaseFunction {
	private static final EaseSineInOut INSTANCE = new EaseSineInOut();

	public static EaseSineInOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pLinear) {
		return (float) (0.5 - 0.5 * Math.cos(Math.PI * pLinear));
	}
}
