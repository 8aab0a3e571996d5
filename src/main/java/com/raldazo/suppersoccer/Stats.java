/*
 * Keeps one chapter's highest level and each level's waypoint flags, and serializes the whole
 * object to a private app file named file name plus extra. The names are serialized too, so a copy
 * that is read back saves to the same file. readObject returns that separate copy and leaves this
 * object unchanged. saveObject writes synchronously; StatsTask runs it on a background thread.
 */
package com.raldazo.suppersoccer;

import android.content.Context;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;

/**
 * The player's saved progress for one chapter, kept in the file named by file name plus extra in
 * the app's private storage.
 */
public class Stats implements Serializable {
	private static final long serialVersionUID = 1L;

	private String mFileName;
	/** For example "_chapter1", so that roundWon's key reads "currentLevel_chapter1". */
	public String mFileExtra;
	private int mMaxLevel = 1;
	/** Each level's waypoint states, by level. */
	private final HashMap<Integer, HashMap<Integer, Boolean>> mLevels = new HashMap<Integer, HashMap<Integer, Boolean>>();

	public Stats(final Context pContext, final String pFileName, final String pFileExtra) {
		setFile(pFileName, pFileExtra);
	}

	public void setFile(final String pFileName, final String pFileExtra) {
		mFileName = pFileName;
		mFileExtra = pFileExtra;
	}

	/**
	 * Returns the Stats saved in this object's file, or null when there is none or it can't be read.
	 */
	public Stats readObject(final Context pContext) {
		try {
			// Any failure lands in the catch and yields null: a missing file, an IO error, or data
			// that isn't a Stats.
			final ObjectInputStream in = new ObjectInputStream(pContext.openFileInput(mFileName + mFileExtra));
			try {
				return (Stats) in.readObject();
			} finally {
				in.close();
			}
		} catch (final Exception e) {
			return null;
		}
	}

	/** Writes the whole object to its file. */
	public void saveObject(final Context pContext) throws IOException {
		// MODE_PRIVATE replaces earlier contents; IO errors reach the caller, and the finally
		// still closes the stream.
		final ObjectOutputStream out = new ObjectOutputStream(pContext.openFileOutput(mFileName + mFileExtra, Context.MODE_PRIVATE));
		try {
			out.writeObject(this);
		} finally {
			out.close();
		}
	}

	/** Keeps the highest level reached; true only when the given level raised it. */
	public boolean setMaxLevel(final int pLevel) {
		if (pLevel > mMaxLevel) {
			mMaxLevel = pLevel;
			return true;
		}
		return false;
	}

	public int getMaxLevel() {
		return mMaxLevel;
	}

	/**
	 * Fills the given map with the level's saved waypoint states and keeps that map as the level's
	 * record, so that later marks in it are saved too.
	 */
	public void getLevel(final int pLevel, final HashMap<Integer, Boolean> pWayPoints) {
		final HashMap<Integer, Boolean> saved = mLevels.get(pLevel);
		if (saved != null) {
			pWayPoints.putAll(saved);
		}
		// The caller's map becomes the stored record, so later puts into it are saved. Saved keys
		// overwrite the caller's entries; keys only the caller has stay. Example: saved {3:true}
		// with an empty map leaves the map holding {3:true}.
		mLevels.put(pLevel, pWayPoints);
	}
}
