/*
 * Calls Stats.saveObject on AsyncTask's background thread, with params in the order Stats then
 * Context. An IOException is only logged, so the caller never learns the write failed.
 */
package com.raldazo.suppersoccer;

import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;

/**
 * Writes the given Stats (first parameter) to its file with the given Context (second) off the UI
 * thread.
 */
public class StatsTask extends AsyncTask<Object, Void, Void> {
	@Override
	protected Void doInBackground(final Object... pParams) {
		try {
			((Stats) pParams[0]).saveObject((Context) pParams[1]);
		} catch (final IOException e) {
			Slog.i("Stats File Error", e.toString());
		}
		return null;
	}
}
