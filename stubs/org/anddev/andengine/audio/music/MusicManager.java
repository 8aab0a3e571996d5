// Stand-in for the engine's music manager; there is no speaker to manage here.
package org.anddev.andengine.audio.music;

public class MusicManager {
}
