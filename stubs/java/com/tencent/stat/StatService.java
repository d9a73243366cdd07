// Stand-in for Tencent MTA StatService: events are logged.
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.Properties;

public class StatService {
    private static final String TAG = "StatService";

    public static void trackCustomKVEvent(Context context, String event, Properties properties) {
        Log.i(TAG, event + " " + properties);
    }

    public static void trackCustomEvent(Context context, String event, String... args) {
        Log.i(TAG, event + " " + Arrays.toString(args));
    }

    /**
     * Records nothing, while MTA's onResume marks the start of a page visit.
     */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
