/*
 * Builds a MenuScene row by row for CustomMenuAnimator. add registers the item with the menu,
 * appends it to the open row and files it by name in mItems. br moves the open row into mRows and
 * opens a new one. Items added after the last br are in the menu but in no row, so the animator
 * never positions them.
 */
package com.raldazo.suppersoccer;

import java.util.ArrayList;
import java.util.HashMap;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;

/**
 * A menu built in rows: add puts an item in the current row under a name, br ends the row.
 */
public class CustomMenuScene extends MenuScene {
	public final HashMap<String, IMenuItem> mItems = new HashMap<String, IMenuItem>();
	final ArrayList<ArrayList<IMenuItem>> mRows = new ArrayList<ArrayList<IMenuItem>>();
	private ArrayList<IMenuItem> mRow = new ArrayList<IMenuItem>();

	public CustomMenuScene(final Camera pCamera) {
		super(pCamera);
	}

	public CustomMenuScene add(final String pName, final IMenuItem pMenuItem) {
		addMenuItem(pMenuItem);
		mRow.add(pMenuItem);
		// A repeated name replaces the earlier entry here, while both items stay in the menu and
		// in their rows.
		mItems.put(pName, pMenuItem);
		return this;
	}

	public CustomMenuScene br() {
		mRows.add(mRow);
		mRow = new ArrayList<IMenuItem>();
		return this;
	}
}
