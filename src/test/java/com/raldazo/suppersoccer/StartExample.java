/*
 * The three calls run in order under Robolectric: launch the menu, advance the engine's frames,
 * then describe, so the printed text shows the menu after two seconds of updates.
 */
package com.raldazo.suppersoccer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches LoadingScreen as the launcher would, lets the engine run two seconds and
 * prints what the menu screen shows. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	@Test
	public void start() {
		final LoadingScreen menu = Screen.launchMenu();
		Screen.frames(2);
		System.out.print(Screen.describe(menu));
	}
}
