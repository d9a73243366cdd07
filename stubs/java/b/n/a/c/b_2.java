// Stand-in for the QQ open SDK's UI listener manager: a(data, listener) logs the activity result; no QQ result reaches the listener here.
package b.n.a.c;

import android.content.Intent;
import android.util.Log;

import com.tencent.tauth.IUiListener;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public static b_2 a() {
        return INSTANCE;
    }

    public boolean a(Intent data, IUiListener listener) {
        Log.i("openSDK_LOG", "handleDataToListener " + data + " " + listener);
        return false;
    }
}
