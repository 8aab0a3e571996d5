// Stand-in for the engine's wake lock options; no wake lock is taken here.
package org.anddev.andengine.engine.options;

public enum WakeLockOptions {
	SCREEN_ON
}
