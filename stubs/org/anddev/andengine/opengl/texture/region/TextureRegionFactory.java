// Stand-in for the engine's region factory: makes regions of PNG assets, sized from the PNG's header; no pixels are read.
package org.anddev.andengine.opengl.texture.region;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;

import org.anddev.andengine.opengl.texture.Texture;

public class TextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(final Texture pTexture, final Context pContext, final String pAssetPath,
			final int pTexturePositionX, final int pTexturePositionY) {
		final String path = sAssetBasePath + pAssetPath;
		final int[] size = readSize(pContext, path);
		return new TextureRegion(pTexture, pTexturePositionX, pTexturePositionY, size[0], size[1], path);
	}

	public static TiledTextureRegion createTiledFromAsset(final Texture pTexture, final Context pContext, final String pAssetPath,
			final int pTexturePositionX, final int pTexturePositionY, final int pTileColumns, final int pTileRows) {
		final String path = sAssetBasePath + pAssetPath;
		final int[] size = readSize(pContext, path);
		return new TiledTextureRegion(pTexture, pTexturePositionX, pTexturePositionY, size[0], size[1], path, pTileColumns, pTileRows);
	}

	/** Width and height from the PNG's header chunk. */
	private static int[] readSize(final Context pContext, final String pPath) {
		try {
			final DataInputStream in = new DataInputStream(pContext.getAssets().open(pPath));
			try {
				// Skips the 8-byte PNG signature and the IHDR chunk's length and type, so only PNG
				// sizes come out right, unlike AndEngine, which sizes any image Android decodes.
				in.skipBytes(16);
				return new int[] { in.readInt(), in.readInt() };
			} finally {
				in.close();
			}
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading asset: " + pPath, e);
		}
	}
}
