package lib.magic.app.wallpaper.render;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Turns the system's wallpaper change into the app's "wallpaper or effect changed" broadcast.
 */
public class WallpaperChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        context.sendBroadcast(new Intent("action_mf_wallpaper_or_effect_changed"));
    }
}
