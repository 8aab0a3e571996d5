/*
 * Robolectric tests of the menu activity, launched with no extras. They cover images by asset
 * path, the sound and best icons, the quit board, the Play path into the game, and what pause and
 * resume keep. Two preference files are involved: revenge (sound, type1, score) and BoxPref
 * (sound, currentLevel_chapter1). Tests seed them before launch and read them afterwards.
 */
package com.raldazo.suppersoccer;

import static com.raldazo.suppersoccer.Screen.frames;
import static com.raldazo.suppersoccer.Screen.get;
import static com.raldazo.suppersoccer.Screen.launchMenu;
import static com.raldazo.suppersoccer.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Arrays;

import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The menu screen's jobs, LoadingScreen launched as the launcher launches it. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	private static SharedPreferences prefs(final String pName) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(pName, Context.MODE_PRIVATE);
	}

	private static String image(final Object pActivity, final String pName) {
		return ((Sprite) get(pActivity, pName)).getTextureRegion().getAssetPath();
	}

	@Test
	public void startShowsTheMenuAndLoadsTheGamesResources() {
		// Sound stored as off in revenge, so the sound icon should start on tile 1.
		prefs("revenge").edit().putBoolean("sound", false).commit();
		final LoadingScreen menu = launchMenu();
		final String background = ((Sprite) ((ParallaxBackground) menu.getEngine().getScene().getBackground()).mParallaxEntities
				.get(0).mShape).getTextureRegion().getAssetPath();
		assertEquals((int) get(menu, "type") == 1 ? "gfx/bg.png" : "gfx/bk.png", background);
		assertEquals("gfx/logo.png", image(menu, "mLogo"));
		final float scale = ((Sprite) get(menu, "mLogo")).getScale();
		// A second of frames changes the logo's scale, which shows it is animated.
		frames(1);
		assertNotEquals(scale, ((Sprite) get(menu, "mLogo")).getScale(), 0);
		assertEquals("gfx/play.png", image(menu, "mPlay"));
		assertEquals("gfx/exit.png", image(menu, "mQuit"));
		assertEquals("gfx/best.png", image(menu, "mBestIcon"));
		assertEquals(1, ((AnimatedSprite) get(menu, "mMenuSound")).getCurrentTileIndex());
		// Starting the menu also fills ParticlyActivity's static textures, tiled textures and
		// sounds, which the game needs to open.
		assertTrue(ParticlyActivity.sTextures.keySet().containsAll(Arrays.asList("bg", "bk", "go", "menuSelect", "menuReset",
				"menuWin", "ready", "ball", "ball1", "ball2", "ball3", "head1", "head41", "shadow", "finger")));
		assertTrue(ParticlyActivity.sTiledTextures.keySet().containsAll(Arrays.asList("menuSound", "body1", "body41")));
		assertTrue(ParticlyActivity.sReadySound != null && ParticlyActivity.sGoSound != null && ParticlyActivity.sDianQiuSound1 != null);
	}

	@Test
	public void soundIconFlipsAndIsStored() {
		final LoadingScreen menu = launchMenu();
		// 430,750 is the sound icon. The first tap leaves tile 1 and stores false in BoxPref; the
		// second shows tile 0 and stores true.
		tap(menu, 430, 750);
		assertEquals(1, ((AnimatedSprite) get(menu, "mMenuSound")).getCurrentTileIndex());
		assertFalse(prefs("BoxPref").getBoolean("sound", true));
		tap(menu, 430, 750);
		assertEquals(0, ((AnimatedSprite) get(menu, "mMenuSound")).getCurrentTileIndex());
		assertTrue(prefs("BoxPref").getBoolean("sound", false));
	}

	@Test
	public void bestIconScalesTheBestBoardInOnce() {
		// With a best of 42 seeded, the board starts at scale 0. Tapped at 50,750, it is partly
		// grown at 0.1 s and full by 0.4 s. A second tap leaves it at full scale.
		prefs("revenge").edit().putInt("score", 42).commit();
		final LoadingScreen menu = launchMenu();
		final Sprite board = get(menu, "mBestBoard");
		assertEquals(0, board.getScale(), 0);
		tap(menu, 50, 750);
		frames(0.1f);
		assertTrue(board.getScale() > 0 && board.getScale() < 1);
		frames(0.3f);
		assertEquals(1, board.getScale(), 0);
		assertEquals("42", ((ChangeableText) get(menu, "mBestText")).getText());
		tap(menu, 50, 750);
		assertEquals(1, board.getScale(), 0);
	}

	@Test
	public void quitAndBackKeyShowTheBoardWhoseTapClosesTheGame() {
		final LoadingScreen menu = launchMenu();
		final Sprite quit = get(menu, "mQuit");
		// Quit slides the board up to y 672 within 0.6 s without finishing; a tap at 240,740 then
		// lands on the board and finishes.
		tap(menu, quit.getX() + 10, quit.getY() + 10);
		frames(0.6f);
		final ADBoard10 board = get(menu, "mADboard");
		assertEquals(672, board.getY(), 0);
		assertFalse(menu.isFinishing());
		tap(menu, 240, 740);
		assertTrue(menu.isFinishing());

		// A fresh menu shows the same board for the back key, again without finishing.
		final LoadingScreen other = launchMenu();
		Screen.back(other);
		frames(0.6f);
		assertEquals(672, ((ADBoard10) get(other, "mADboard")).getY(), 0);
		assertFalse(other.isFinishing());
	}

	@Test
	public void playReadsAndMergesTheStatsAndOpensChapterOneLevelOne() throws Exception {
		final Stats saved = new Stats(RuntimeEnvironment.getApplication(), "stats_data", "_chapter1");
		saved.setMaxLevel(5);
		// get waits for the background write, so the file exists before the menu launches.
		new StatsTask().execute(saved, RuntimeEnvironment.getApplication()).get();
		// Saved max level 5 against a stored current level of 3.
		prefs("BoxPref").edit().putInt("currentLevel_chapter1", 3).commit();
		final LoadingScreen menu = launchMenu();
		tap(menu, 240, 465);
		// Play loads the file into ParticlyActivity.sStats and raises the stored current level to
		// 5, yet the intent still opens chapter 1, level 1.
		assertEquals(5, ParticlyActivity.sStats.getMaxLevel());
		assertEquals("_chapter1", ParticlyActivity.sStats.mFileExtra);
		assertEquals(5, prefs("BoxPref").getInt("currentLevel_chapter1", 0));
		final Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(ParticlyActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, intent.getIntExtra("chapter", 0));
		assertEquals(1, intent.getIntExtra("level", 0));
		assertTrue(menu.isFinishing());
	}

	@Test
	public void pauseSavesSoundAndTypeThatResumeReadsBack() {
		// Platforms refuse world-readable preferences to apps that target 24 or later.
		RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = 24;
		final ActivityController<LoadingScreen> controller = Robolectric.buildActivity(LoadingScreen.class).setup();
		final LoadingScreen menu = controller.get();
		frames(0.1f);
		// Sound flipped off; pause should then write sound false and the current type to revenge.
		tap(menu, 430, 750);
		controller.pause();
		assertFalse(prefs("revenge").getBoolean("sound", true));
		assertEquals((int) get(menu, "type"), prefs("revenge").getInt("type1", 0));
		// Changing revenge while paused shows that resume reads sound back from it.
		prefs("revenge").edit().putBoolean("sound", true).commit();
		controller.resume();
		assertTrue((Boolean) get(menu, "mSound"));
	}

	@Test
	public void afterAGameTheBestBoardShowsTheNewBest() {
		final ParticlyActivity game = Screen.startGame();
		// A game that scores 2 and is backed out hands its intent to a new menu, whose best board
		// then shows 2.
		Screen.play(game, () -> Screen.score(game) == 2);
		Screen.back(game);
		final LoadingScreen menu = Robolectric.buildActivity(LoadingScreen.class, shadowOf(game).getNextStartedActivity()).setup().get();
		frames(0.1f);
		tap(menu, 50, 750);
		frames(0.4f);
		assertEquals(1, ((Sprite) get(menu, "mBestBoard")).getScale(), 0);
		assertEquals("2", ((ChangeableText) get(menu, "mBestText")).getText());
	}
}
