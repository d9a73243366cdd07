/*
 * Small UI helpers. bind hooks a MagicIndicator to a ViewPager's page changes, openAppSettings
 * forwards to the library EffectUtil, and scanMedia asks the media scanner to index one file.
 */
package app.magic.core.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class EffectUtil {
    public static void bind(MagicIndicator indicator, ViewPager pager) {
        // Registers a d.a.a.a.d_2 built from the indicator as a listener on the pager.
        pager.addOnPageChangeListener(new d.a.a.a.d_2(indicator));
    }

    public static void openAppSettings(Activity activity, int requestCode) {
        lib.app.core.part.diy.EffectUtil.openAppSettings(activity, requestCode);
    }

    public static void scanMedia(Context context, Uri uri) {
        // Broadcasting the file's uri lets gallery apps see a newly saved image without waiting
        // for a full rescan.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }
}
