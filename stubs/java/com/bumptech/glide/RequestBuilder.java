// Stand-in for Glide's RequestBuilder: into(view) fetches the URL off the main thread (through the HTTP stand-in's content-server
// redirect), decodes it and sets the bitmap on the main thread.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestBuilder<T> {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private String url;

    public RequestBuilder<T> load(String url) {
        this.url = url;
        return this;
    }

    public void a(ImageView view) {
        into(view);
    }

    public void into(ImageView view) {
        EXECUTOR.execute(() -> {
            try (InputStream in = new URL(e.u.redirect(url)).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) MAIN.post(() -> view.setImageBitmap(bitmap));
            } catch (Exception ex) {
                Log.w("Glide", "load failed: " + url, ex);
            }
        });
    }
}
