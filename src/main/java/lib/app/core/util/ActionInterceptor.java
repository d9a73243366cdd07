// Plain stand-in for the ad gate (ads are not rebuilt): intercept runs the action at once.
package lib.app.core.util;

import android.app.Activity;
import android.content.Context;

/**
 * The ad gate in front of an action; the ad is not rebuilt, so the action runs at once.
 */
public enum ActionInterceptor {
    /**
     * There is a single enum constant, so every caller shares one instance.
     */
    INSTANCE;

    /**
     * The callback runs on the caller's thread before intercept returns, and the activity argument
     * is not used.
     */
    public void intercept(Activity activity, Callback callback) {
        callback.run();
    }

    public void refresh(Context context) {
    }

    /**
     * Receives the action that intercept runs.
     */
    public interface Callback {
        void run();
    }
}
