// Stand-in for androidx.localbroadcastmanager LocalBroadcastManager (also a.o.a.a_2): one in-process registry, delivered at once.
package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.LinkedHashMap;
import java.util.Map;

import a.o.a.a_2;

public class LocalBroadcastManager {
    static a_2 instance;
    final Context context;
    final Map<BroadcastReceiver, IntentFilter> receivers = new LinkedHashMap<>();

    protected LocalBroadcastManager(Context context) {
        this.context = context;
    }

    public static LocalBroadcastManager getInstance(Context context) {
        if (instance == null) instance = new a_2(context.getApplicationContext());
        return instance;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        receivers.put(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        receivers.remove(receiver);
    }

    public void sendBroadcast(Intent intent) {
        for (Map.Entry<BroadcastReceiver, IntentFilter> e : new LinkedHashMap<>(receivers).entrySet()) {
            if (e.getValue().hasAction(intent.getAction())) e.getKey().onReceive(context, intent);
        }
    }
}
