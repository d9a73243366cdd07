// Stand-in for SmartSwipe (entry point): one wrapper per wrapped view or activity, so a test can reach its consumers again with a(...).
package b.b.a.a;

import android.app.Activity;
import android.view.View;

import com.billy.android.swipe.SmartSwipeWrapper;

import java.util.Map;
import java.util.WeakHashMap;

public class e_2 {
    private static final Map<Object, SmartSwipeWrapper> WRAPPERS = new WeakHashMap<>();

    public static SmartSwipeWrapper a(View view) {
        return wrap(view);
    }

    public static SmartSwipeWrapper a(Activity activity) {
        return wrap(activity);
    }

    private static synchronized SmartSwipeWrapper wrap(Object target) {
        SmartSwipeWrapper wrapper = WRAPPERS.get(target);
        if (wrapper == null) WRAPPERS.put(target, wrapper = new SmartSwipeWrapper());
        return wrapper;
    }

    public static float a(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
