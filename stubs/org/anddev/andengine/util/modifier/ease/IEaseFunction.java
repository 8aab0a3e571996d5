// Stand-in for the engine's ease function: shapes a modifier's progress.
package org.anddev.andengine.util.modifier.ease;

/**
 * AndEngine's version takes seconds elapsed and duration, not one linear share.
 */
public interface IEaseFunction {
	/** The eased share of the way for the linear share (both 0 to 1). */
	float getPercentage(float pLinear);
}
