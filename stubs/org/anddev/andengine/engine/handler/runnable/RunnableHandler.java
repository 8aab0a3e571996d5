// Stand-in for the engine's runnable handler: runs runnables posted to it on the next update; nothing in this game posts one, so it holds no queue.
package org.anddev.andengine.engine.handler.runnable;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class RunnableHandler implements IUpdateHandler {
	/**
	 * Runs nothing in this stub; the real RunnableHandler executes the runnables posted to it.
	 */
	@Override
	public void onUpdate(final float pSecondsElapsed) {
	}

	@Override
	public void reset() {
	}
}
