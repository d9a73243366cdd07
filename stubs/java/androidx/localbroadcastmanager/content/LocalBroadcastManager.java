// Stand-in for androidx.localbroadcastmanager LocalBroadcastManager: one in-process registry, delivered at once.
package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.LinkedHashMap;
import java.util.Map;

public class LocalBroadcastManager {
    static LocalBroadcastManager instance;
    final Context context;
    final Map<BroadcastReceiver, IntentFilter> receivers = new LinkedHashMap<>();

    private LocalBroadcastManager(Context context) {
        this.context = context;
    }

    public static LocalBroadcastManager getInstance(Context context) {
        if (instance == null) instance = new LocalBroadcastManager(context.getApplicationContext());
        return instance;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        receivers.put(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        receivers.remove(receiver);
    }

    /**
     * Delivers at once, matching only the action; the library delivers later on the main thread,
     * matching the whole filter.
     */
    public void sendBroadcast(Intent intent) {
        for (Map.Entry<BroadcastReceiver, IntentFilter> e : new LinkedHashMap<>(receivers).entrySet()) {
            if (e.getValue().hasAction(intent.getAction())) e.getKey().onReceive(context, intent);
        }
    }
}
