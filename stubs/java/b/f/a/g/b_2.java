// Stand-in for the Leonids particle system: a particle initializer.
package b.f.a.g;

import b.f.a.Particle;

import java.util.Random;

public interface b_2 {
    void a(Particle particle, Random random);
}
