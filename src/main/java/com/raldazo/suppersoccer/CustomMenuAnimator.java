/*
 * Lays out a CustomMenuScene's closed rows whenever the menu scene asks for animations. It first
 * sums the row heights to centre the whole block vertically. Then, row by row, it sums item widths
 * to centre that row horizontally and slides each item over half a second from where it is to its
 * slot. Every item must be a Shape and the scene a CustomMenuScene, or the casts throw.
 */
package com.raldazo.suppersoccer;

import java.util.ArrayList;

import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.animator.IMenuAnimator;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.util.modifier.ease.EaseStrongOut;

/**
 * Moves a CustomMenuScene's items into its rows: each row centred across the camera, the rows
 * stacked and centred down it, the spacing between items and between rows.
 */
public class CustomMenuAnimator implements IMenuAnimator {
	private static final float DURATION = 0.5f;

	private final float mSpacing;

	public CustomMenuAnimator(final float pSpacing) {
		mSpacing = pSpacing;
	}

	@Override
	public void buildAnimations(final MenuScene pMenuScene) {
		final ArrayList<ArrayList<IMenuItem>> rows = ((CustomMenuScene) pMenuScene).mRows;
		// Starting at minus one spacing gives n rows only n-1 gaps: rows 100 and 60 high with
		// spacing 2 make a 162-high block.
		float menuHeight = -mSpacing;
		for (final ArrayList<IMenuItem> row : rows) {
			menuHeight += rowHeight(row) + mSpacing;
		}
		// The current row's top; on an 800-high camera that example block starts at (800-162)/2 =
		// 319.
		float y = (ParticlyActivity.CAMERA_HEIGHT - menuHeight) / 2;
		for (final ArrayList<IMenuItem> row : rows) {
			float rowWidth = -mSpacing;
			for (final IMenuItem item : row) {
				rowWidth += ((Shape) item).getWidth() + mSpacing;
			}
			float x = (ParticlyActivity.CAMERA_WIDTH - rowWidth) / 2;
			final float rowHeight = rowHeight(row);
			for (final IMenuItem item : row) {
				final Shape shape = (Shape) item;
				shape.clearEntityModifiers();
				// Each item is centred vertically against its row's tallest item, so shorter items
				// sit lower by half the difference.
				shape.registerEntityModifier(new MoveModifier(DURATION, shape.getX(), x, shape.getY(),
						y + (rowHeight - shape.getHeight()) / 2, EaseStrongOut.getInstance()));
				x += shape.getWidth() + mSpacing;
			}
			y += rowHeight + mSpacing;
		}
	}

	private static float rowHeight(final ArrayList<IMenuItem> pRow) {
		float height = 0;
		for (final IMenuItem item : pRow) {
			height = Math.max(height, ((Shape) item).getHeight());
		}
		return height;
	}
}
