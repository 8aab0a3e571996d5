// Stand-in for the engine's music: keeps whether it plays; it stands in for the device's speaker and makes no sound.
package org.anddev.andengine.audio.music;

public class Music {
	private boolean mPlaying;

	/**
	 * Only sets a flag in this stub; the real Music starts audio playback.
	 */
	public void play() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public void setLooping(final boolean pLooping) {
	}
}
