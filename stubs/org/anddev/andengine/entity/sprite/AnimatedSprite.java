// Stand-in for the engine's animated sprite: a sprite of one tile of a tiled region, stepped through tiles over time.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends Sprite {
	private int mCurrentTileIndex;
	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private boolean mLoop;
	private long mAnimationMilliseconds;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
	}

	@Override
	public TiledTextureRegion getTextureRegion() {
		return (TiledTextureRegion) this.mTextureRegion;
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	public void setCurrentTileIndex(final int pTileIndex) {
		this.mCurrentTileIndex = pTileIndex;
	}

	/** Shows the tiles from first to last, each for its duration in milliseconds. */
	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
		// pLastTileIndex is ignored here, and the last tile shown is the first tile plus the
		// number of durations minus one; AndEngine instead throws when the count of durations
		// differs from the tile range.
		this.mFrameDurations = pFrameDurations;
		this.mFirstTileIndex = pFirstTileIndex;
		this.mLoop = pLoop;
		this.mAnimationMilliseconds = 0;
		this.mCurrentTileIndex = pFirstTileIndex;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (this.mFrameDurations != null) {
			long total = 0;
			for (final long duration : this.mFrameDurations) {
				total += duration;
			}
			this.mAnimationMilliseconds += (long) (pSecondsElapsed * 1000);
			if (!this.mLoop && this.mAnimationMilliseconds >= total) {
				this.mCurrentTileIndex = this.mFirstTileIndex + this.mFrameDurations.length - 1;
				this.mFrameDurations = null;
			} else {
				long time = this.mAnimationMilliseconds % total;
				int frame = 0;
				while (time >= this.mFrameDurations[frame]) {
					time -= this.mFrameDurations[frame++];
				}
				this.mCurrentTileIndex = this.mFirstTileIndex + frame;
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
