package app.magicfinger.core.util;

import app.device.DeviceInfo;

import com.alrevo.maigcfinger.AppApplication;

public class ScreenUtil {
    public int screenWidth;
    public int screenHeight;

    /**
     * Each call builds a new snapshot of the screen size, so later size changes need a new
     * getInstance call.
     */
    public static ScreenUtil getInstance() {
        DeviceInfo info = DeviceInfo.getInstance(AppApplication.instance);
        ScreenUtil util = new ScreenUtil();
        util.screenWidth = info.screenWidth;
        util.screenHeight = info.screenHeight;
        return util;
    }

    public int dpToPx(float dp) {
        // The int cast drops any fraction, so 4.5 pixels becomes 4.
        return (int) DeviceInfo.dpToPx(AppApplication.instance, dp);
    }
}
