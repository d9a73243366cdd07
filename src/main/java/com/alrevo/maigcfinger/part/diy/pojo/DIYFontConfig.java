/*
 * Font configuration record with id, file URL and size, name, preview, color and a drawable name,
 * plus a lookup from a drawable name to its resource id.
 */
package com.alrevo.maigcfinger.part.diy.pojo;

import android.content.res.Resources;

import com.alrevo.maigcfinger.AppApplication;

public class DIYFontConfig {

    public String id;
    public String fileUrl;
    public long fileSize;
    public String name;
    public String preview;
    public String color;
    public String drawable;

    /**
     * Resolves the name among the app's drawables via getIdentifier, which returns 0 when nothing
     * matches; needs AppApplication.instance set.
     */
    public static int getDrawable(String resId) {
        Resources resources = AppApplication.instance.getResources();
        return resources.getIdentifier(resId, "drawable", AppApplication.instance.getPackageName());
    }

}
