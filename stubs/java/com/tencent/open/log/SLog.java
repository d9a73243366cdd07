// Stand-in for the QQ open SDK's log: hands on to android.util.Log.
package com.tencent.open.log;

public class SLog {
    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }
}
