// Stand-in for Tencent Mars xlog: hands on to android.util.Log.
package com.tencent.mars.xlog;

public class Log {
    /**
     * Mars xlog itself writes through its native logger to log files.
     */
    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }
}
