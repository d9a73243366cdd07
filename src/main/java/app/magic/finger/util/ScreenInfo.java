/*
 * Hands back the library's DeviceInfo for a context and adds nothing of its own.
 */
package app.magic.finger.util;

import android.content.Context;

import app.device.DeviceInfo;

public class ScreenInfo {
    public static DeviceInfo get(Context context) {
        return DeviceInfo.getInstance(context);
    }
}
