// Stand-in for the Leonids particle system: speed between two values (px/ms) at an angle between two values (degrees).
package b.f.a.g;

import com.plattysoft.leonids.Particle;
import com.plattysoft.leonids.initializers.ParticleInitializer;

import java.util.Random;

public class f_2 implements ParticleInitializer {
    private final float minSpeed, maxSpeed;
    private final int minAngle, maxAngle;

    public f_2(float minSpeed, float maxSpeed, int minAngle, int maxAngle) {
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;
    }

    @Override
    public void initParticle(Particle particle, Random random) {
        float speed = minSpeed + random.nextFloat() * (maxSpeed - minSpeed);
        // Draws a fractional angle in this stub, unlike Leonids, which picks whole degrees with
        // nextInt.
        double angle = Math.toRadians(minAngle + random.nextFloat() * (maxAngle - minAngle));
        particle.speedX = (float) (speed * Math.cos(angle));
        particle.speedY = (float) (speed * Math.sin(angle));
    }
}
