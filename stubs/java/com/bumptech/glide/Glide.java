// Stand-in for Glide: with(context) gives a request manager; the memory category is accepted.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager();
    }

    public static Glide get(Context context) {
        return new Glide();
    }

    /**
     * The category is ignored here, while Glide resizes its caches by it.
     */
    public void setMemoryCategory(MemoryCategory category) {
    }
}
