// Stand-in for the engine's TMX map: its tile layers, tilesets and object groups.
package org.anddev.andengine.entity.layer.tiled.tmx;

import java.util.ArrayList;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class TMXTiledMap {
	private final ArrayList<TMXLayer> mTMXLayers = new ArrayList<TMXLayer>();
	private final ArrayList<TMXTileSet> mTMXTileSets = new ArrayList<TMXTileSet>();
	private final ArrayList<TMXObjectGroup> mTMXObjectGroups = new ArrayList<TMXObjectGroup>();

	public ArrayList<TMXLayer> getTMXLayers() {
		return this.mTMXLayers;
	}

	public ArrayList<TMXTileSet> getTMXTileSets() {
		return this.mTMXTileSets;
	}

	public ArrayList<TMXObjectGroup> getTMXObjectGroups() {
		return this.mTMXObjectGroups;
	}

	/** The tile's region in the last tileset that starts at or before its id. */
	public TextureRegion getTextureRegionFromGlobalTileID(final int pGlobalTileID) {
		TMXTileSet found = null;
		for (final TMXTileSet tileSet : this.mTMXTileSets) {
			if (tileSet.mFirstGlobalTileID <= pGlobalTileID) {
				found = tileSet;
			}
		}
		return found.getTextureRegionFromGlobalTileID(pGlobalTileID);
	}
}
