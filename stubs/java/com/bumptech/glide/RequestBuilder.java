// Stand-in for Glide's RequestBuilder: into(view) fetches the URL off the main thread (through the HTTP stand-in's content-server
// redirect), decodes it and sets the bitmap on the main thread; like Glide, a later request for the same view replaces a pending one.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestBuilder<T> {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<ImageView, Object> CURRENT = Collections.synchronizedMap(new WeakHashMap<>());
    private String url;

    public RequestBuilder<T> load(String url) {
        this.url = url;
        return this;
    }

    /**
     * Each call downloads again with no cache, unlike Glide, which serves repeat loads from its
     * memory and disk caches.
     */
    public void into(ImageView view) {
        Object request = new Object();
        CURRENT.put(view, request);
        EXECUTOR.execute(() -> {
            if (CURRENT.get(view) != request) return;
            try (InputStream in = new URL(e.u.redirect(url)).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) MAIN.post(() -> {
                    if (CURRENT.get(view) == request) view.setImageBitmap(bitmap);
                });
            } catch (Exception ex) {
                Log.w("Glide", "load failed: " + url, ex);
            }
        });
    }
}
