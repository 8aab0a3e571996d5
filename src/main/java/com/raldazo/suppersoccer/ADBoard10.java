/*
 * Holds a bottom board that does nothing until show runs. init registers it as a HUD touch area.
 * show slides it up. After that, a released touch on it finishes the activity that init stored.
 * Before show, onAreaTouched returns false, so touches pass through to whatever lies below.
 */
package com.raldazo.suppersoccer;

import android.app.Activity;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.modifier.ease.EaseStrongOut;

/**
 * The board that Quit and the back key show at the bottom of the menu screen. A tap on it once it
 * is shown closes the game. There is no ad network here, so it shows no ad.
 */
public class ADBoard10 extends Rectangle {
	private Activity mActivity;
	/**
	 * Set only by show and never cleared here; it gates both the finish and whether the touch
	 * counts as handled.
	 */
	private boolean mShown = false;

	public ADBoard10(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public void init(final HUD pHUD, final Engine pEngine, final Activity pActivity) {
		pHUD.registerTouchArea(this);
		mActivity = pActivity;
	}

	/** Slides up so that its bottom meets the bottom of the screen. */
	public void show() {
		mShown = true;
		// Clearing first stops an earlier slide, so a second show starts a fresh move from the
		// current y.
		clearEntityModifiers();
		// The target y is the camera height minus the board's height; with an 800-high camera a
		// 128-high board ends at 672.
		registerEntityModifier(new MoveModifier(0.5f, getX(), getX(), getY(),
				LoadingScreen.CAMERA_HEIGHT - getHeight(), EaseStrongOut.getInstance()));
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (mShown && pSceneTouchEvent.isActionUp()) {
			mActivity.finish();
		}
		return mShown;
	}
}
