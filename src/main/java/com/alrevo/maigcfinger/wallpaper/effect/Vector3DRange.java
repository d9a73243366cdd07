/*
 * Public float bounds: a minimum and a maximum for each of X, Y and Z.
 */
package com.alrevo.maigcfinger.wallpaper.effect;

import androidx.annotation.Keep;

@Keep
public class Vector3DRange {
    public float minX, maxX, minY, maxY, minZ, maxZ;
}
