/*
 * Implements all four Box2D contact callbacks with empty bodies, so registering it leaves every
 * collision to Box2D's default solving. The constructor keeps nothing from the activity.
 */
package com.raldazo.suppersoccer;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;

/**
 * The physics world's contact listener. Only the balls have bodies and their bounces are Box2D's
 * own, so no contact changes anything.
 */
public class WorldContact implements ContactListener {
	public WorldContact(final ParticlyActivity pActivity) {
	}

	@Override
	public void beginContact(final Contact pContact) {
	}

	@Override
	public void endContact(final Contact pContact) {
	}

	@Override
	public void preSolve(final Contact pContact, final Manifold pOldManifold) {
	}

	@Override
	public void postSolve(final Contact pContact, final ContactImpulse pImpulse) {
	}
}
