/*
 * Shared singleton that converts dp to pixels by passing the application context to
 * DeviceInfo.dpToPx, so callers need no context of their own.
 */
package app.magic.core.util;

import app.device.DeviceInfo;

import com.alrevo.maigcfinger.AppApplication;

public class DisplayUtil {
    public static final DisplayUtil instance = new DisplayUtil();

    public static DisplayUtil getInstance() {
        return instance;
    }

    public float dpToPx(float dp) {
        return DeviceInfo.dpToPx(AppApplication.instance, dp);
    }
}
