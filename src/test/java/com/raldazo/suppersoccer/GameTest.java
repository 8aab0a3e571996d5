/*
 * Robolectric tests that drive the game activity as a player would. Screen.startGame opens it from
 * the menu's Play. Screen.frames advances the paused main looper, and tap and play feed touches.
 * Checks read private fields by reflection: visible sprites, body speeds, the score, started
 * intents and saved preferences. A renamed private field therefore breaks these tests at run time,
 * not at compile time.
 */
package com.raldazo.suppersoccer;

import static com.raldazo.suppersoccer.Screen.frames;
import static com.raldazo.suppersoccer.Screen.get;
import static com.raldazo.suppersoccer.Screen.startGame;
import static com.raldazo.suppersoccer.Screen.tap;
import static com.raldazo.suppersoccer.Screen.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.badlogic.gdx.physics.box2d.Body;
import com.google.android.gms.ads.AdView;

import android.content.Intent;
import android.view.ViewGroup;

import org.anddev.andengine.engine.camera.BoundCamera;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The game screen's jobs, played from the menu's Play. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private static boolean visible(final Object pGame, final String pName) {
		return ((Sprite) get(pGame, pName)).isVisible();
	}

	private static float y(final Object pGame, final String pName) {
		return ((Sprite) get(pGame, pName)).getY();
	}

	@Test
	public void startShowsBannerLevelPlayersBallAndReadyThenGo() {
		final ParticlyActivity game = startGame();
		final ViewGroup layout = (ViewGroup) game.findViewById(android.R.id.content);
		// The content view's first child holds the render view and, as its second child, an AdView
		// banner.
		assertTrue(((ViewGroup) layout.getChildAt(0)).getChildAt(1) instanceof AdView);
		assertTrue((boolean) get(get(game, "backgroundMusic"), "mPlaying"));
		// The bound camera spans the 480x800 play area.
		assertEquals(480, (float) get(game.mCamera, "mBoundsMaxX"), 0);
		assertEquals(800, (float) get(game.mCamera, "mBoundsMaxY"), 0);
		// The background follows type1 in the revenge preferences: 1 picks bg.png, any other value
		// bk.png.
		final int type = game.getSharedPreferences("revenge", 0).getInt("type1", 0);
		assertEquals(type == 1 ? "gfx/bg.png" : "gfx/bk.png", ((Sprite) ((ParallaxBackground2d) game.mScene.getBackground())
				.mParallaxEntities.get(0).mShape).getTextureRegion().getAssetPath());
		assertTrue(visible(game, "mBody1") && visible(game, "mHead1") && visible(game, "mShadow"));
		assertFalse(visible(game, "mBody2") || visible(game, "mBall1"));
		assertEquals(80, ((Sprite) get(game, "mBall")).getX(), 0);
		assertEquals(300, y(game, "mBall"), 0);
		assertTrue(visible(game, "mReady"));
		// Ready shows at once. After 2.5 seconds Go replaces it and the ball still hasn't moved.
		// After 1.8 seconds more Go is gone and the ball is falling.
		frames(2.5f);
		assertTrue(visible(game, "mGo") && !visible(game, "mReady"));
		assertEquals(300, y(game, "mBall"), 0);
		frames(1.8f);
		assertFalse(visible(game, "mGo"));
		assertEquals(150, ((ChangeableText) get(game, "scoretext")).getX(), 0);
		assertTrue(y(game, "mBall") > 300);
	}

	@Test
	public void leftTapKicksTheFallingBallOverTheStrip() {
		final ParticlyActivity game = startGame();
		// Waits up to 10 seconds for the left prompt, which comes with the ball held low over the
		// kick strip.
		assertTrue(until(10, () -> visible(game, "mFinger1")));
		final float frozenY = y(game, "mBall");
		assertTrue(frozenY > 550);
		// While the prompt shows the ball is held, so half a second of frames leaves its y
		// unchanged.
		frames(0.5f);
		assertEquals(frozenY, y(game, "mBall"), 0);
		// x 100 is in the left half, the first ball's side. The kick scores 1, resets the body to
		// tile 0 and sends the ball up (negative y speed).
		tap(game, 100, 400);
		assertEquals(1, (int) get(game, "mScore"));
		assertEquals(0, ((AnimatedSprite) get(game, "mBody1")).getCurrentTileIndex());
		assertTrue(((Body) get(game, "mBallBody")).getLinearVelocity().y < 0);
		frames(0.6f);
		assertFalse(visible(game, "mFinger1"));
		assertTrue(y(game, "mBall") < frozenY);
		assertNotEquals(0, (float) get(get(game, "mBall"), "mRotation"), 0);
		// The score text is right-aligned in five characters.
		assertEquals("    1", ((ChangeableText) get(game, "scoretext")).getText());
		// After a second kick the prompt doesn't come back.
		Screen.play(game, () -> Screen.score(game) == 2);
		assertFalse(visible(game, "mFinger1"));
	}

	@Test
	public void secondBallComesAtEightAndRightTapsKickIt() {
		final ParticlyActivity game = startGame();
		// The second ball stays hidden through score 7 and appears once the score reaches 8.
		Screen.play(game, () -> Screen.score(game) == 7);
		assertFalse(visible(game, "mBall1"));
		Screen.play(game, () -> Screen.score(game) == 8);
		assertTrue(visible(game, "mBall1"));
		assertTrue(until(10, () -> visible(game, "mFinger2")));
		// x 360 is in the right half, the second ball's side.
		tap(game, 360, 400);
		assertEquals(9, (int) get(game, "mScore"));
		assertEquals(0, ((AnimatedSprite) get(game, "mBody11")).getCurrentTileIndex());
		assertTrue(((Body) get(game, "mBall1Body")).getLinearVelocity().y < 0);
	}

	@Test
	public void playerSetsKickSpeedsAndDampingChangeWithTheScore() {
		final ParticlyActivity game = startGame();
		// The first set has damping 2. Later sets start at scores of at least 16, 31 and 46, with
		// damping 1, 0.5 and 0.3.
		Screen.play(game, () -> ((Body) get(game, "mBallBody")).getLinearDamping() == 2);
		final int[] scores = { 16, 31, 46 };
		final float[] dampings = { 1, 0.5f, 0.3f };
		for (int set = 2; set <= 4; set++) {
			final int score = scores[set - 2];
			final float damping = dampings[set - 2];
			Screen.play(game, () -> Screen.score(game) >= score && ((Body) get(game, "mBallBody")).getLinearDamping() == damping);
			assertTrue(visible(game, "mBody" + set) && visible(game, "mHead" + set));
			assertFalse(visible(game, "mBody" + (set - 1)) || visible(game, "mHead" + (set - 1)));
			final float tilt = (float) get(get(game, "mHead" + set), "mRotation");
			// The head tilts to -23 when the ball is above it (smaller y) and to 10 otherwise.
			assertEquals(y(game, "mBall") < y(game, "mHead" + set) ? -23 : 10, tilt, 0);
		}
	}

	/** Kicks once, then lets the ball fall through. */
	private static ParticlyActivity lose() {
		final ParticlyActivity game = startGame();
		Screen.play(game, () -> Screen.score(game) == 1);
		// Up to 15 seconds for the ball to drop past the ground and the game-over menu to become
		// the scene's child.
		assertTrue(until(15, () -> game.mScene.hasChildScene()));
		return game;
	}

	@Test
	public void aBallPastTheGroundOpensTheGameOverMenuAndStopsTheGame() {
		final ParticlyActivity game = lose();
		final CustomMenuScene menu = get(game, "mMenuScene");
		assertSame(menu, get(game.mScene, "mChildScene"));
		assertTrue(((Sprite) menu.mItems.get("menuWin")).isVisible());
		final float y = y(game, "mBall");
		// The ball lies past y 670, and a second of frames doesn't move it, so the physics has
		// stopped.
		assertTrue(y > 670);
		frames(1);
		assertEquals(y, y(game, "mBall"), 0);
	}

	@Test
	public void resetStartsANewGameFromZero() {
		final ParticlyActivity game = lose();
		final Object oldScene = game.mScene;
		// The menu items slide in over half a second. The tap lands 10 pixels inside the item's
		// corner only after they settle.
		frames(0.6f);
		final Sprite reset = (Sprite) ((CustomMenuScene) get(game, "mMenuScene")).mItems.get("menuReset");
		tap(game, reset.getX() + 10, reset.getY() + 10);
		assertEquals(0, (int) get(game, "mScore"));
		// Reset builds a new scene and sets it on the engine, so the old scene object is left
		// behind.
		assertNotEquals(oldScene, game.mScene);
		assertSame(game.mScene, game.getEngine().getScene());
		assertFalse(game.mScene.hasChildScene());
		assertEquals("    0", ((ChangeableText) get(game, "scoretext")).getText());
		assertTrue(visible(game, "mReady"));
	}

	@Test
	public void selectOpensTheMenuScreenAndClosesTheGame() {
		final ParticlyActivity game = lose();
		frames(0.6f);
		final Sprite select = (Sprite) ((CustomMenuScene) get(game, "mMenuScene")).mItems.get("menuSelect");
		tap(game, select.getX() + 10, select.getY() + 10);
		final Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(LoadingScreen.class.getName(), intent.getComponent().getClassName());
		// Select reopens the menu with chapter 1 and levels 1 as extras.
		assertEquals(1, intent.getIntExtra("chapter", 0));
		assertEquals(1, intent.getIntExtra("levels", 0));
		assertTrue(game.isFinishing());
	}

	@Test
	public void backKeyOpensTheMenuScreenSavesTheBestAndClosesTheGame() {
		final ParticlyActivity game = startGame();
		Screen.play(game, () -> Screen.score(game) == 1);
		Screen.back(game);
		assertEquals(LoadingScreen.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		// The back key stores the best score under score in the revenge preferences.
		assertEquals(1, game.getSharedPreferences("revenge", 0).getInt("score", 0));
		assertTrue(game.isFinishing());
	}

	@Test
	public void pauseSavesTheBestAndPausesTheMusicUntilResume() {
		// Built by hand instead of via startGame so the controller can pause and resume the game
		// itself; 240,465 is Play.
		final LoadingScreen menu = Screen.launchMenu();
		Screen.tap(menu, 240, 465);
		final ActivityController<ParticlyActivity> controller = Robolectric.buildActivity(ParticlyActivity.class,
				shadowOf(menu).getNextStartedActivity()).setup();
		final ParticlyActivity game = controller.get();
		Screen.play(game, () -> Screen.score(game) == 1);
		controller.pause();
		assertEquals(1, game.getSharedPreferences("revenge", 0).getInt("score", 0));
		assertFalse((boolean) get(get(game, "backgroundMusic"), "mPlaying"));
		controller.resume();
		assertTrue((boolean) get(get(game, "backgroundMusic"), "mPlaying"));
	}

	@Test
	public void withoutTheMenusResourcesTheGameOpensTheMenuScreen() {
		// With the shared texture map cleared, the game finishes at once and opens the menu
		// instead.
		ParticlyActivity.sTextures = null;
		final ParticlyActivity game = Robolectric.buildActivity(ParticlyActivity.class).setup().get();
		assertTrue(game.isFinishing());
		assertEquals(LoadingScreen.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
	}
}
