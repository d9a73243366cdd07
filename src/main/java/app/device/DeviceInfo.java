/*
 * Gathers device and app identity (device id, subscriber id, app version, model, OS release,
 * screen size, install channel, package name) into one shared instance and serializes it as JSON.
 * getInstance must run first: it stores the application context that loadDeviceIds, loadAppVersion
 * and getPackageName read, and records the screen size once. The getters load their values lazily
 * on first use. getParamsJson builds its DeviceInfoParams once and reuses it on later calls.
 * Static helpers convert dp to pixels and read the status bar height.
 */
package app.device;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.device.preferences.AppPreferences;

import com.google.gson.Gson;

import java.util.List;
import java.util.Random;

public class DeviceInfo {

    public String packageName;
    public String imei;
    /**
     * Set by the first getInstance call; while it is false, context is still null.
     */
    public boolean initialized = false;
    public Context context;

    public int versionCode;
    public String versionName;
    public String osVersion;
    public String model;
    public String imsi;
    public int screenWidth;
    public int screenHeight;
    /**
     * Filled on the first loadDeviceIds call and reused after that; being static, it is shared
     * beyond any one instance.
     */
    public static TelephonyManager telephonyManager;
    /**
     * Built once by getParamsJson. Later calls serialize this same object, so values loaded
     * afterwards never reach the JSON.
     */
    public DeviceInfoParams params;

    /**
     * Finds this process's pid in the running-process list and checks that its process name equals
     * the package name. The package name comes from the stored context, not the argument. If that
     * read throws, a fixed package name is used, and either value also overwrites the packageName
     * field.
     */
    public boolean isMainProcess(Context context) {
        ActivityManager am = ((ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        packageName = "com.moxiu.wallpaper";
        try {
            packageName = this.context.getPackageName();
        } catch (Exception e) {
        }
        String mainProcessName = packageName;
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The instance is created when DeviceInfoHolder is first touched, which getInstance does, so
     * the constructor runs once.
     */
    public static class DeviceInfoHolder {
        public static final DeviceInfo instance = new DeviceInfo();
    }

    public DeviceInfo() {
        model = android.os.Build.MODEL;
        osVersion = android.os.Build.VERSION.RELEASE;
    }

    /**
     * Only the first call stores a context and the screen size. Later calls return the same object
     * and ignore their argument. The dimensions come from system resources rather than from the
     * passed context.
     */
    public static DeviceInfo getInstance(Context context) {
        DeviceInfo deviceInfo = DeviceInfoHolder.instance;
        if (!deviceInfo.initialized) {
            deviceInfo.context = context.getApplicationContext();
            deviceInfo.screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
            deviceInfo.screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
            deviceInfo.initialized = true;
        }

        return deviceInfo;
    }

    /**
     * Fills imei and imsi. The imei is tried in this order: the telephony device id, then a
     * MAC-based string, then a random id kept in preferences, then DeviceIdFallback.create() if it
     * is still empty. An exception at a step is swallowed and the next fallback is tried.
     */
    public final void loadDeviceIds() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            if (DeviceInfo.telephonyManager == null) {
                DeviceInfo.telephonyManager = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
            }
            imei = DeviceInfo.telephonyManager.getDeviceId();
            if (imei == null) {
                imei = "";
            }
        } catch (Exception e) {
            imei = "";
        }
        if (TextUtils.isEmpty(imei)) {
            // no device id: fall back to the MAC address, then to a stored random id
            try {
                String rmac = "";
                try {
                    PackageManager pm = context.getPackageManager();
                    int permission = pm.checkPermission(
                            "android.permission.ACCESS_WIFI_STATE",
                            context.getPackageName());
                    // The MAC is read only when ACCESS_WIFI_STATE is granted. Otherwise, or when
                    // the system hands out its fixed placeholder, rmac stays empty and the stored
                    // random id is used.
                    if (permission == PackageManager.PERMISSION_GRANTED) {
                        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                        String macAddr = wm.getConnectionInfo().getMacAddress();
                        if (TextUtils.isEmpty(macAddr) || "02:00:00:00:00:00".equals(macAddr)) {
                            rmac = "";
                        } else {
                            rmac = macAddr;
                        }
                    }

                } catch (Exception ex) {
                }

                if (!TextUtils.isEmpty(rmac)) {
                    // MAC, model and OS release are joined behind the rmac prefix with no
                    // separators.
                    imei = "rmac" + rmac + model + osVersion;
                } else {
                    // The random id is read back from preferences first, so the same value
                    // survives across launches. A stored value of two characters or fewer counts
                    // as missing.
                    imei = AppPreferences.getDefault().store.getString("rand-imei", "");
                    if (imei.length() <= 2) {
                        // mm is 10^14, so the number lies in [10^14, 2·10^14) and always has 15
                        // digits; nextDouble 0.5 gives rrand150000000000000.
                        long mm = (long) Math.pow(10, 14);
                        imei = "rrand" + (mm + (long) (new Random().nextDouble() * mm));
                        AppPreferences.getDefault().store.putString("rand-imei", imei);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (TextUtils.isEmpty(imei))
            imei = DeviceIdFallback.create();
        try {
            // Uses the local telephonyManager from the top of the method, not the static field. A
            // null subscriber id is replaced by DeviceIdFallback.create().
            imsi = telephonyManager.getSubscriberId();
            if (imsi == null) {
                imsi = TextUtils.isEmpty(imsi) ? DeviceIdFallback.create() : imsi;
            }
        } catch (Exception e) {
        }
        // Reached with null when getSubscriberId threw before imsi had a value.
        if (imsi == null)
            imsi = "default";
    }

    /**
     * Loads the ids on first use. Once imei is non-null it is returned without reloading.
     */
    public String getImei() {
        if (imei == null)
            loadDeviceIds();
        return imei;
    }


    public String getVersionName() {
        if (versionName == null)
            loadAppVersion();
        return versionName;
    }


    public int getScreenHeight() {
        return screenHeight;
    }

    /**
     * On NameNotFoundException the fields keep their previous values, so versionName can stay null
     * and versionCode 0. getVersionName and getParamsJson then retry the load.
     */
    public final void loadAppVersion() {
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rewrites packageName on each call. If the context read throws, including when context is
     * null, a fixed package name is returned.
     */
    public String getPackageName() {
        packageName = "com.moxiu.wallpaper";
        try {
            packageName = context.getPackageName();
        } catch (Exception e) {
        }
        return packageName;
    }

    /**
     * Returns dp × density + 0.5 as a float, e.g. 10 dp at density 2.75 gives 28.0. A later int
     * cast by the caller turns the added half into rounding to the nearest pixel.
     */
    public static float dpToPx(Context con, float dp) {
        float px = dp * con.getResources().getDisplayMetrics().density;
        return px + 0.5f;
    }

    /**
     * Looks up the platform status_bar_height dimension by resource id. When no id is found, it
     * reads the same field by reflection from the internal dimen class. Returns 0 when both fail.
     */
    public static int getStatusBarHeight(Context con) {
        Resources resources = con.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId);
        } else {
            try {
                Class<?> clazz = Class.forName("com.android.internal.R$dimen");
                Object object = clazz.newInstance();
                int height = (Integer) clazz.getField("status_bar_height").get(object);
                statusBarHeight = con.getResources().getDimensionPixelSize(height);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return statusBarHeight;
    }

    /**
     * The first call fills each field, running the lazy loaders where a value is still unset.
     * Every call returns Gson's JSON of the cached params.
     */
    public String getParamsJson() {
        Gson gson = new Gson();
        if (params == null) {
            params = new DeviceInfoParams();
            params.imei = getImei();
            if (imsi == null)
                loadDeviceIds();
            params.imsi = imsi;
            params.versionName = getVersionName();
            if (versionCode == 0)
                loadAppVersion();
            params.versionCode = versionCode;
            params.model = model;
            params.osVersion = osVersion;
            // Width and height are joined by an asterisk, e.g. 1080*1920.
            params.screenSize = screenWidth + "*" + getScreenHeight();
            // Stays default when the app has no meta-data. If meta-data exists but lacks
            // InstallChannel, Bundle.getString returns null and channel becomes null.
            String channel = "default";
            try {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (appInfo.metaData != null) {
                    channel = appInfo.metaData.getString("InstallChannel");
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            params.channel = channel;
            params.packageName = getPackageName();
        }
        return gson.toJson(params);
    }

    public class DeviceInfoParams {
        public String imei;
        public String imsi;
        public String versionName;
        public int versionCode;
        public String model;
        public String osVersion;
        public String screenSize;
        public String channel;
        public String packageName;
    }

}
