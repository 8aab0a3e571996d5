// Stand-in for the engine's TMX object: its tile id and its properties.
package org.anddev.andengine.entity.layer.tiled.tmx;

import java.util.ArrayList;

public class TMXObject {
	private final int mGID;
	private final ArrayList<TMXProperty> mTMXObjectProperties;

	public TMXObject(final int pGID, final ArrayList<TMXProperty> pTMXObjectProperties) {
		this.mGID = pGID;
		this.mTMXObjectProperties = pTMXObjectProperties;
	}

	public int getGID() {
		return this.mGID;
	}

	public ArrayList<TMXProperty> getTMXObjectProperties() {
		return this.mTMXObjectProperties;
	}
}
