/*
 * Forwards info messages to Android's Log.i under the caller's tag.
 */
package com.raldazo.suppersoccer;

import android.util.Log;

/**
 * The game's log: info lines go to Android's log.
 */
public class Slog {
	public static void i(final String pTag, final String pMessage) {
		Log.i(pTag, pMessage);
	}
}
