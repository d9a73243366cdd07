// Stand-in for androidx.localbroadcastmanager LocalBroadcastManager under a.o.a.a_2 (same registry).
package a.o.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class a_2 extends LocalBroadcastManager {
    public a_2(Context context) {
        super(context);
    }

    public static a_2 a(Context context) {
        return (a_2) getInstance(context);
    }

    public void a(Intent intent) {
        sendBroadcast(intent);
    }

    public void a(BroadcastReceiver receiver) {
        unregisterReceiver(receiver);
    }
}
