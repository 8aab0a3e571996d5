/*
 * Hosts the Robolectric tests. It launches activities, advances the paused main looper so engine
 * frames run, and turns camera points into touches on the render view. Private fields are read by
 * reflection. play joins until and kick into a player that taps under each falling ball until a
 * condition holds or 300 seconds pass. describe prints the visible entity tree as text, one entity
 * per line.
 */
package com.raldazo.suppersoccer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The host's part in tests and the start example: launch, frames, taps, and what the screen shows. */
class Screen {
	static LoadingScreen launchMenu() {
		final LoadingScreen menu = Robolectric.buildActivity(LoadingScreen.class).setup().get();
		// A tenth of a second of frames lets the first engine frames run before a test taps or
		// reads.
		frames(0.1f);
		return menu;
	}

	/** Lets the engine run for the given seconds of frames. */
	static void frames(final float pSeconds) {
		// Runs every main-looper message due within the span; spans under a millisecond truncate
		// to none.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (pSeconds * 1000)));
	}

	/** A tap (down, then up) at a point of the 480x800 camera, sent to the render view. */
	static void tap(final BaseGameActivity pActivity, final float pX, final float pY) {
		final View view = get(pActivity, "mRenderSurfaceView");
		// Camera points scale to view pixels: on a 960x1600 view, 240,465 becomes 480,930.
		final float x = pX * view.getWidth() / 480f;
		final float y = pY * view.getHeight() / 800f;
		final long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		// A short run of frames lets the engine handle the queued touches before the caller
		// checks.
		frames(0.02f);
	}

	/** The back key, pressed and released. */
	static void back(final Activity pActivity) {
		pActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		pActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** Play opened from the menu, as a player opens it. */
	static ParticlyActivity startGame() {
		final ActivityController<LoadingScreen> controller = Robolectric.buildActivity(LoadingScreen.class).setup();
		final LoadingScreen menu = controller.get();
		frames(0.1f);
		// Taps Play, then pauses the menu; its pause writes the type that the game reads from
		// revenge.
		tap(menu, 240, 465);
		controller.pause();
		final ParticlyActivity game = Robolectric.buildActivity(ParticlyActivity.class,
				shadowOf(menu).getNextStartedActivity()).setup().get();
		frames(0.1f);
		return game;
	}

	/** Frames until the condition holds; false when it doesn't within the seconds. */
	static boolean until(final float pSeconds, final BooleanSupplier pCondition) {
		// Checks 60 times a second: before each 1/60 s of frames and once more at the end, so 10
		// seconds means up to 600 frames.
		for (int frame = 0; frame < pSeconds * 60; frame++) {
			if (pCondition.getAsBoolean()) {
				return true;
			}
			frames(1 / 60f);
		}
		return pCondition.getAsBoolean();
	}

	static int score(final ParticlyActivity pGame) {
		return get(pGame, "mScore");
	}

	/** Plays, tapping the half of each ball that falls over the kick strip, until the condition holds. */
	static void play(final ParticlyActivity pGame, final BooleanSupplier pCondition) {
		assertTrue(until(300, () -> {
			// Both balls are tried every frame; kick skips a ball that is hidden, rising or has no
			// body.
			kick(pGame, "mBall", "mBallBody", "mFinger1", 120);
			kick(pGame, "mBall1", "mBall1Body", "mFinger2", 360);
			return pCondition.getAsBoolean();
		}));
	}

	/** A tap on the ball's half once it falls deep into the strip, or at once while its prompt shows. */
	private static void kick(final ParticlyActivity pGame, final String pBall, final String pBody, final String pFinger, final float pX) {
		final Sprite ball = get(pGame, pBall);
		final Body body = get(pGame, pBody);
		// A ball with its prompt showing and below y 550 is tapped at once; otherwise the tap
		// waits until the ball passes y 600. Either way the body must be falling (positive y
		// speed).
		final boolean prompt = ((Sprite) get(pGame, pFinger)).isVisible() && ball.getY() > 550;
		if (body != null && ball.isVisible() && (ball.getY() > 600 || prompt) && body.getLinearVelocity().y > 0) {
			tap(pGame, pX, 400);
		}
	}

	/** Reads a field of the object or of one of its classes. */
	@SuppressWarnings("unchecked")
	static <T> T get(final Object pObject, final String pName) {
		// Walks up the class chain, since fields such as mRenderSurfaceView live in superclasses.
		// The first match wins, and an unknown name throws IllegalArgumentException.
		for (Class<?> type = pObject.getClass(); type != null; type = type.getSuperclass()) {
			try {
				final Field field = type.getDeclaredField(pName);
				field.setAccessible(true);
				// The cast is unchecked, so a wrong type fails with ClassCastException where the
				// caller uses the value.
				return (T) field.get(pObject);
			} catch (final ReflectiveOperationException e) {
				// look in the superclass
			}
		}
		throw new IllegalArgumentException(pName);
	}

	/** One line for each visible entity of the scene (with its background) and of the HUD. */
	static String describe(final Activity pActivity) {
		final StringBuilder out = new StringBuilder();
		final BaseGameActivity game = (BaseGameActivity) pActivity;
		final Scene scene = game.getEngine().getScene();
		// Both background kinds are checked: the menu's scene uses the engine's ParallaxBackground
		// and the game's ParallaxBackground2d.
		if (scene.getBackground() instanceof ParallaxBackground) {
			for (final ParallaxBackground.ParallaxEntity entity : ((ParallaxBackground) scene.getBackground()).mParallaxEntities) {
				describe(out, "background ", entity.mShape);
			}
		}
		if (scene.getBackground() instanceof ParallaxBackground2d) {
			for (final ParallaxBackground2d.ParallaxBackground2dEntity entity : ((ParallaxBackground2d) scene.getBackground()).mParallaxEntities) {
				describe(out, "background ", entity.mShape);
			}
		}
		describe(out, "scene ", scene);
		describe(out, "hud ", game.getEngine().getCamera().getHUD());
		return out.toString();
	}

	private static void describe(final StringBuilder pOut, final String pIndent, final Entity pEntity) {
		// A hidden or scale-0 entity is skipped with all its children, so a board that hasn't
		// scaled up isn't listed.
		if (!pEntity.isVisible() || pEntity.getScale() == 0) {
			return;
		}
		Class<?> type = pEntity.getClass();
		// Anonymous subclasses have no usable simple name, so the first named superclass is
		// printed.
		while (type.isAnonymousClass()) {
			type = type.getSuperclass();
		}
		// Positions are in scene coordinates, so a child's line shows where it sits on screen, not
		// within its parent.
		pOut.append(pIndent).append(type.getSimpleName()).append(" at ").append(pEntity.getSceneX()).append(',').append(pEntity.getSceneY());
		if (pEntity instanceof Sprite) {
			pOut.append(" image ").append(((Sprite) pEntity).getTextureRegion().getAssetPath());
		}
		if (pEntity instanceof AnimatedSprite) {
			pOut.append(" tile ").append(((AnimatedSprite) pEntity).getCurrentTileIndex());
		}
		if (pEntity instanceof ChangeableText) {
			pOut.append(" text \"").append(((ChangeableText) pEntity).getText()).append('"');
		}
		if (pEntity.getScale() != 1) {
			pOut.append(" scale ").append(pEntity.getScale());
		}
		pOut.append('\n');
		// Each level of children is indented two more spaces.
		for (int i = 0; i < pEntity.getChildCount(); i++) {
			describe(pOut, pIndent + "  ", pEntity.getChild(i));
		}
	}
}
