// Stand-in for SmartSwipe (entry point): one wrapper per wrapped view or activity, so a test can reach its consumers again with wrap(...).
package com.billy.android.swipe;

import java.util.Map;
import java.util.WeakHashMap;

public class SmartSwipe {
    private static final Map<Object, SmartSwipeWrapper> WRAPPERS = new WeakHashMap<>();

    public static SmartSwipeWrapper wrap(Object target) {
        return WRAPPERS.computeIfAbsent(target, t -> new SmartSwipeWrapper());
    }

    public static float ensureBetween(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
