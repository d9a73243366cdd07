// Stand-in for the Leonids particle system (RotationSpeedInitializer): rotation speed between two values (degrees per second).
package com.plattysoft.leonids.initializers;

import com.plattysoft.leonids.Particle;

import java.util.Random;

public class RotationSpeedInitializer implements ParticleInitializer {
    private final float min, max;

    public RotationSpeedInitializer(float min, float max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public void initParticle(Particle particle, Random random) {
        particle.rotationSpeed = min + random.nextFloat() * (max - min);
    }
}
