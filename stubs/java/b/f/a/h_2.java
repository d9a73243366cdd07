// Stand-in for the Leonids particle system drawn inside a container view.
package b.f.a;

import android.graphics.drawable.Drawable;
import android.view.View;

public class h_2 extends f_2 {
    public h_2(View container, int maxParticles, Drawable[] frames, long timeToLive) {
        super(container, maxParticles, frames, timeToLive);
    }
}
