// Stand-in for the Leonids particle system's surface renderer: draws background g (source rect h into destination rect i), then the particles.
package b.f.a;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.SurfaceHolder;

import com.plattysoft.leonids.ParticleSystem;

public class c_2 {
    public Bitmap g;
    public Rect h;
    public Rect i;
    private final SurfaceHolder holder;

    public c_2(SurfaceHolder holder) {
        this.holder = holder;
    }

    public void a(ParticleSystem system) {
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) return;
        if (g != null) canvas.drawBitmap(g, h, i, null);
        else canvas.drawColor(Color.BLACK);
        system.draw(canvas);
        holder.unlockCanvasAndPost(canvas);
    }
}
