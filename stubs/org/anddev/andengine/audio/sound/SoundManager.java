// Stand-in for the engine's sound manager; there is no speaker to manage here.
package org.anddev.andengine.audio.sound;

public class SoundManager {
}
