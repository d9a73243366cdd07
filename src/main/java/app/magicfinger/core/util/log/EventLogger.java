/*
 * Forwards a named event for the given context to StatHelper.onEvent and adds nothing.
 */
package app.magicfinger.core.util.log;

import android.content.Context;

import app.magic.core.util.stat.StatHelper;

public class EventLogger {
    public static void log(Context context, String event) {
        StatHelper.onEvent(context, event);
    }
}
