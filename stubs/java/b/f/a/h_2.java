// Stand-in for the Leonids particle system drawn on a ParticleView.
package b.f.a;

import android.graphics.drawable.Drawable;

import com.plattysoft.leonids.ParticleSystem;
import com.plattysoft.leonids.ParticleView;

public class h_2 extends ParticleSystem {
    public h_2(ParticleView container, int maxParticles, Drawable[] frames, long timeToLive) {
        super(container, maxParticles, frames, timeToLive);
    }
}
