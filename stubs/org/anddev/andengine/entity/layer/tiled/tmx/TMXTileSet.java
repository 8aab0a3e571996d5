// Stand-in for the engine's TMX tileset: the region of each of its tiles on its image.
package org.anddev.andengine.entity.layer.tiled.tmx;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class TMXTileSet {
	final int mFirstGlobalTileID;
	private final int mTileWidth;
	private final int mTileHeight;
	private final int mTileColumns;
	private final String mImagePath;
	private final Texture mTexture;

	public TMXTileSet(final int pFirstGlobalTileID, final int pTileWidth, final int pTileHeight, final int pImageWidth,
			final String pImagePath, final Texture pTexture) {
		this.mFirstGlobalTileID = pFirstGlobalTileID;
		this.mTileWidth = pTileWidth;
		this.mTileHeight = pTileHeight;
		// Margin and spacing are ignored here; the real tileset accounts for both when locating a
		// tile.
		this.mTileColumns = pImageWidth / pTileWidth;
		this.mImagePath = pImagePath;
		this.mTexture = pTexture;
	}

	public TextureRegion getTextureRegionFromGlobalTileID(final int pGlobalTileID) {
		final int index = pGlobalTileID - this.mFirstGlobalTileID;
		return new TextureRegion(this.mTexture, index % this.mTileColumns * this.mTileWidth,
				index / this.mTileColumns * this.mTileHeight, this.mTileWidth, this.mTileHeight, this.mImagePath);
	}
}
