/*
 * Passes a named custom event to StatService.trackCustomEvent for the given context.
 */
package app.magic.core.util.stat;

import android.content.Context;

import com.tencent.stat.StatService;

public class StatHelper {
    public static void onEvent(Context context, String event) {
        StatService.trackCustomEvent(context, event);
    }
}
