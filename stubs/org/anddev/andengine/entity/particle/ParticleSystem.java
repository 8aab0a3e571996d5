// Stand-in for the engine's particle system: an entity that spawns and draws no particles.
package org.anddev.andengine.entity.particle;

import org.anddev.andengine.entity.Entity;

public class ParticleSystem extends Entity {
	public void setParticlesSpawnEnabled(final boolean pParticlesSpawnEnabled) {
		// No particles are spawned here.
	}
}
