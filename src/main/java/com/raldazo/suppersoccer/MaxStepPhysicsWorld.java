/*
 * Box2D physics world that advances the simulation by the real frame time, but never by more than
 * one fixed step of 1 / stepsPerSecond seconds, so a slow frame slows the simulation instead of
 * taking a large step. Each update runs queued runnables, steps the world, then updates the
 * physics connectors.
 */
package com.raldazo.suppersoccer;

import com.badlogic.gdx.math.Vector2;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

public class MaxStepPhysicsWorld extends PhysicsWorld {
	// ===========================================================
	// Constants
	// ===========================================================

	public static final int STEPSPERSECOND_DEFAULT = 60;

	// ===========================================================
	// Fields
	// ===========================================================

	private final float mStepLength;

	// ===========================================================
	// Constructors
	// ===========================================================

	public MaxStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep) {
		super(pGravity, pAllowSleep);
		// Float division: 60 steps per second gives about 0.0167 seconds, and 0 gives infinity, so
		// the cap never applies.
		this.mStepLength = 1.0f / pStepsPerSecond;
	}

	public MaxStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations, final int pPositionIterations) {
		super(pGravity, pAllowSleep, pVelocityIterations, pPositionIterations);
		this.mStepLength = 1.0f / pStepsPerSecond;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void onUpdate(float pSecondsElapsed) {
		this.mRunnableHandler.onUpdate(pSecondsElapsed);

		// Step by the elapsed time, capped at one fixed step length
		float stepLength;
		// Example at 60 steps per second: a 0.05 second frame steps 0.0167, and a 0.01 second
		// frame steps 0.01.
		if (pSecondsElapsed >= mStepLength) {
			stepLength = mStepLength;
		} else {
			stepLength = pSecondsElapsed;
		}
		this.mWorld.step(stepLength, this.mVelocityIterations,
				this.mPositionIterations);

		// Connectors run after the step and get the uncapped elapsed time.
		this.mPhysicsConnectorManager.onUpdate(pSecondsElapsed);
	}
}
