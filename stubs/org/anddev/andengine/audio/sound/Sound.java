// Stand-in for the engine's sound: play() stands in for the device's speaker and makes no sound.
package org.anddev.andengine.audio.sound;

public class Sound {
	/**
	 * Silent in this stub; the real Sound plays its sample.
	 */
	public void play() {
	}
}
