// Stand-in for the engine's TMX loader: reads a map file of the assets (layers, tilesets with their image, object groups); tile data and external tilesets are left out.
package org.anddev.andengine.entity.layer.tiled.tmx;

import android.content.Context;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.anddev.andengine.entity.layer.tiled.tmx.util.exception.TMXLoadException;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TMXLoader {
	private final TextureManager mTextureManager;
	private final TextureOptions mTextureOptions;

	public TMXLoader(final Context pContext, final TextureManager pTextureManager, final TextureOptions pTextureOptions) {
		this.mTextureManager = pTextureManager;
		this.mTextureOptions = pTextureOptions;
	}

	public TMXTiledMap loadFromAsset(final Context pContext, final String pAssetPath) throws TMXLoadException {
		try {
			final InputStream in = pContext.getAssets().open(pAssetPath);
			final Element map;
			try {
				map = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			} finally {
				in.close();
			}
			final String folder = pAssetPath.substring(0, pAssetPath.lastIndexOf('/') + 1);
			final int tileWidth = number(map, "tilewidth");
			final int tileHeight = number(map, "tileheight");
			final TMXTiledMap tmxTiledMap = new TMXTiledMap();
			for (final Element tileSet : children(map, "tileset")) {
				final Element image = children(tileSet, "image").get(0);
				// The texture only takes the size stated in the map file; the real loader fills it
				// from the tileset's image.
				final Texture texture = new Texture(number(image, "width"), number(image, "height"), this.mTextureOptions);
				this.mTextureManager.loadTexture(texture);
				tmxTiledMap.getTMXTileSets().add(new TMXTileSet(number(tileSet, "firstgid"), number(tileSet, "tilewidth"),
						number(tileSet, "tileheight"), number(image, "width"), folder + image.getAttribute("source"), texture));
			}
			for (final Element layer : children(map, "layer")) {
				// Only the layer's pixel size is kept here; the real loader decodes each tile's id
				// from the layer data.
				tmxTiledMap.getTMXLayers().add(new TMXLayer(number(layer, "width") * tileWidth, number(layer, "height") * tileHeight));
			}
			for (final Element objectGroup : children(map, "objectgroup")) {
				final TMXObjectGroup tmxObjectGroup = new TMXObjectGroup(properties(objectGroup));
				for (final Element object : children(objectGroup, "object")) {
					// Only the gid and properties are kept here; the real TMXObject also has the
					// object's name, type, position and size.
					tmxObjectGroup.getTMXObjects().add(new TMXObject(number(object, "gid"), properties(object)));
				}
				tmxTiledMap.getTMXObjectGroups().add(tmxObjectGroup);
			}
			return tmxTiledMap;
		} catch (final Exception e) {
			throw new TMXLoadException(e);
		}
	}

	private static int number(final Element pElement, final String pAttribute) {
		final String value = pElement.getAttribute(pAttribute);
		return value.length() == 0 ? 0 : Integer.parseInt(value);
	}

	private static ArrayList<Element> children(final Element pElement, final String pTag) {
		final ArrayList<Element> children = new ArrayList<Element>();
		for (Node node = pElement.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element && pTag.equals(node.getNodeName())) {
				children.add((Element) node);
			}
		}
		return children;
	}

	private static ArrayList<TMXProperty> properties(final Element pElement) {
		final ArrayList<TMXProperty> properties = new ArrayList<TMXProperty>();
		for (final Element group : children(pElement, "properties")) {
			for (final Element property : children(group, "property")) {
				properties.add(new TMXProperty(property.getAttribute("name"), property.getAttribute("value")));
			}
		}
		return properties;
	}
}
