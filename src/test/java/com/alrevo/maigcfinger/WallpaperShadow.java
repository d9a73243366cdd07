/*
 * Robolectric shadow of WallpaperManager that keeps all of the stock shadow's behaviour except
 * getDrawable. It takes effect only where Robolectric is configured to use it.
 */
package com.alrevo.maigcfinger;

import android.app.WallpaperManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWallpaperManager;

/**
 * Robolectric keeps the bitmap set through WallpaperManager.setBitmap but does not hand it back
 * from getDrawable; this shadow does. (android.app.wallpaper.WallpaperDescription in the test
 * sources fills a class SDK 35 lacks and Robolectric's wallpaper shadow names.)
 */
@Implements(WallpaperManager.class)
public class WallpaperShadow extends ShadowWallpaperManager {
    @Implementation
    protected Drawable getDrawable() {
        // Wraps whatever getBitmap returns for FLAG_SYSTEM, and passes no Resources.
        return new BitmapDrawable(null, getBitmap(WallpaperManager.FLAG_SYSTEM));
    }
}
