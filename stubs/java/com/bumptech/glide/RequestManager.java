// Stand-in for Glide's RequestManager: asBitmap() or a(url) (load) start a request.
package com.bumptech.glide;

import android.graphics.Bitmap;

public class RequestManager {
    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>();
    }

    public RequestBuilder<Bitmap> a(String url) {
        return asBitmap().load(url);
    }
}
