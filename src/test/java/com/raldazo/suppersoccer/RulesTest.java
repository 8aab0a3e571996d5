/*
 * Tests the pieces that the screen tests rest on. They cover Stats' level keeping and its file
 * round trip through StatsTask, and the per-frame stepping of MaxStepPhysicsWorld. They also check
 * the game-over menu layout from CustomMenuAnimator and that a tap kicks nothing while the ball is
 * away from the strip.
 */
package com.raldazo.suppersoccer;

import static com.raldazo.suppersoccer.Screen.frames;
import static com.raldazo.suppersoccer.Screen.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import java.util.HashMap;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	@Test
	public void statsKeepTheHighestLevelAndReadBackWhatStatsTaskWrote() throws Exception {
		final Context context = RuntimeEnvironment.getApplication();
		final Stats stats = new Stats(context, "stats_data", "_chapter1");
		// No file has been written yet, so readObject returns null.
		assertNull(stats.readObject(context));
		// setMaxLevel is true only on a rise: 4 over the starting 1 is, while 4 again and 2 are
		// not.
		assertTrue(stats.setMaxLevel(4));
		assertFalse(stats.setMaxLevel(4));
		assertFalse(stats.setMaxLevel(2));
		assertEquals(4, stats.getMaxLevel());
		final HashMap<Integer, Boolean> wayPoints = new HashMap<Integer, Boolean>();
		// getLevel kept wayPoints as level 1's record, so the mark put afterwards is saved and
		// read back.
		stats.getLevel(1, wayPoints);
		wayPoints.put(3, true);
		new StatsTask().execute(stats, context).get();
		final Stats read = stats.readObject(context);
		assertEquals(4, read.getMaxLevel());
		final HashMap<Integer, Boolean> readWayPoints = new HashMap<Integer, Boolean>();
		read.getLevel(1, readWayPoints);
		assertTrue(readWayPoints.get(3));
	}

	@Test
	public void maxStepWorldStepsAtMostOneStepAFrame() {
		final MaxStepPhysicsWorld world = new MaxStepPhysicsWorld(10, new Vector2(0, 10), false);
		final Body body = PhysicsFactory.createCircleBody(world, new Rectangle(0, 0, 32, 32), BodyDef.BodyType.DynamicBody,
				PhysicsFactory.createFixtureDef(1, 0, 0));
		// With gravity 10 down, a one-second update adds only 1 to the speed, as one tenth-second
		// step would. The next 0.05 s adds 0.5, so a shorter frame steps by its own length.
		world.onUpdate(1);
		assertEquals(1, body.getLinearVelocity().y, 1e-5);
		world.onUpdate(0.05f);
		assertEquals(1.5f, body.getLinearVelocity().y, 1e-5);
	}

	@Test
	public void gameOverMenuCentresTheBannerOverSelectAndReset() {
		final ParticlyActivity game = Screen.startGame();
		// showMenu2(false) opens the game-over menu directly; 0.6 s lets the half-second slide
		// finish.
		game.showMenu2(false);
		frames(0.6f);
		final HashMap<String, ?> items = ((CustomMenuScene) get(game, "mMenuScene")).mItems;
		final Shape banner = (Shape) items.get("menuWin");
		final Shape select = (Shape) items.get("menuSelect");
		final Shape reset = (Shape) items.get("menuReset");
		// Two rows with spacing 2, the banner over select and reset. The block is centred on the
		// 800 height and each row on the 480 width.
		final float rows = banner.getHeight() + 2 + Math.max(select.getHeight(), reset.getHeight());
		assertEquals((800 - rows) / 2, banner.getY(), 0.01);
		assertEquals((480 - banner.getWidth()) / 2, banner.getX(), 0.01);
		assertEquals(banner.getY() + banner.getHeight() + 2, select.getY(), 0.01);
		assertEquals((480 - select.getWidth() - 2 - reset.getWidth()) / 2, select.getX(), 0.01);
		assertEquals(select.getX() + select.getWidth() + 2, reset.getX(), 0.01);
		assertEquals(select.getY(), reset.getY(), 0.01);
	}

	@Test
	public void aTapWhileTheBallIsClearOfTheStripKicksNothing() {
		final ParticlyActivity game = Screen.startGame();
		Screen.play(game, () -> Screen.score(game) == 1);
		// Waits for the ball to fall again while still above y 450, clear of the strip. A left tap
		// then leaves the score and the speed (within 1) as they were.
		assertTrue(Screen.until(5, () -> ((Body) get(game, "mBallBody")).getLinearVelocity().y > 0));
		assertTrue(((Shape) get(game, "mBall")).getY() < 450);
		final float speed = ((Body) get(game, "mBallBody")).getLinearVelocity().y;
		Screen.tap(game, 100, 400);
		assertEquals(1, Screen.score(game));
		assertEquals(speed, ((Body) get(game, "mBallBody")).getLinearVelocity().y, 1);
	}
}
