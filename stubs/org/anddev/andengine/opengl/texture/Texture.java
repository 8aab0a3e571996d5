// Stand-in for the engine's texture atlas: regions are placed on it; no pixels are uploaded.
package org.anddev.andengine.opengl.texture;

public class Texture {
	/**
	 * Width, height and options are ignored here, unlike AndEngine, which keeps them.
	 */
	public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
	}
}
