// Stand-in for SmartSwipe (entry point): one wrapper per wrapped view or activity, so a test can reach its consumers again with a(...).
package b.b.a.a;

import com.billy.android.swipe.SmartSwipeWrapper;

import java.util.Map;
import java.util.WeakHashMap;

public class e_2 {
    private static final Map<Object, SmartSwipeWrapper> WRAPPERS = new WeakHashMap<>();

    public static SmartSwipeWrapper a(Object target) {
        return WRAPPERS.computeIfAbsent(target, t -> new SmartSwipeWrapper());
    }

    public static float a(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
