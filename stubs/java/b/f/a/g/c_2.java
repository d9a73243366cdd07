// Stand-in for the Leonids particle system: rotation speed between two values (degrees per second).
package b.f.a.g;

import com.plattysoft.leonids.Particle;
import com.plattysoft.leonids.initializers.ParticleInitializer;

import java.util.Random;

public class c_2 implements ParticleInitializer {
    private final float min, max;

    public c_2(float min, float max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public void initParticle(Particle particle, Random random) {
        particle.rotationSpeed = min + random.nextFloat() * (max - min);
    }
}
