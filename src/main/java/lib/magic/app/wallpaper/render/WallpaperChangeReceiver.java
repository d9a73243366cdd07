/*
 * Answers every broadcast it receives by sending one action_mf_wallpaper_or_effect_changed
 * broadcast. The incoming intent's contents are not read.
 */
package lib.magic.app.wallpaper.render;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WallpaperChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        context.sendBroadcast(new Intent("action_mf_wallpaper_or_effect_changed"));
    }
}
