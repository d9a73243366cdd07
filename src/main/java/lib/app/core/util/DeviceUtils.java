/*
 * Offers static pass-throughs to DeviceInfo. getInstance always uses AppApplication.instance as
 * its context, never a caller's.
 */
package lib.app.core.util;

import android.content.Context;

import app.device.DeviceInfo;

import com.alrevo.maigcfinger.AppApplication;

public class DeviceUtils {
    public static int getStatusBarHeight(Context context) {
        return DeviceInfo.getStatusBarHeight(context);
    }

    public static DeviceInfo getInstance() {
        return DeviceInfo.getInstance(AppApplication.instance);
    }
}
