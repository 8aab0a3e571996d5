// Stand-in for the engine's menu scene: its items, laid out by its animator; a touch released over an item clicks it. No background is drawn.
package org.anddev.andengine.entity.scene.menu;

import java.util.ArrayList;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.animator.IMenuAnimator;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.input.touch.TouchEvent;

public class MenuScene extends Scene {
	private final ArrayList<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
	private IMenuAnimator mMenuAnimator;
	private IOnMenuItemClickListener mOnMenuItemClickListener;

	public MenuScene(final Camera pCamera) {
		super(0);
	}

	public void addMenuItem(final IMenuItem pMenuItem) {
		this.mMenuItems.add(pMenuItem);
		this.attachChild((Shape) pMenuItem);
	}

	public void setMenuAnimator(final IMenuAnimator pMenuAnimator) {
		this.mMenuAnimator = pMenuAnimator;
	}

	public void buildAnimations() {
		this.mMenuAnimator.buildAnimations(this);
	}

	public void setBackgroundEnabled(final boolean pBackgroundEnabled) {
	}

	public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener) {
		this.mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	@Override
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		// Only the release is handled here, so items are never selected on a press or unselected
		// when the finger moves off, unlike AndEngine's menu scene, which calls the item's
		// onSelected and onUnselected.
		if (pSceneTouchEvent.isActionUp()) {
			for (final IMenuItem menuItem : new ArrayList<IMenuItem>(this.mMenuItems)) {
				final Shape shape = (Shape) menuItem;
				if (shape.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
					final float[] local = shape.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
					return this.mOnMenuItemClickListener.onMenuItemClicked(this, menuItem, local[0], local[1]);
				}
			}
		}
		return true;
	}

	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}
}
