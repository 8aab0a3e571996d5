// Stand-in for the engine's ratio resolution policy; the render view simply fills the window here.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	/**
	 * The ratio is ignored in this stub; the real policy sizes the view to keep it.
	 */
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
