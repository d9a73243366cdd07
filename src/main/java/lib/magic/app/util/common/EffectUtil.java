/*
 * Provides static effect helpers. isAvailable uses the diy EffectUtil's file check, load wraps a
 * directory path in a new Effect, and sendResult broadcasts a share result with its type and
 * success flag.
 */
package lib.magic.app.util.common;

import android.content.Context;
import android.content.Intent;

import lib.magic.app.wallpaper.effect.model.Effect;

import java.io.File;

public class EffectUtil {
    public static boolean isAvailable(File effectDir) {
        return lib.app.core.part.diy.EffectUtil.isValidEffectFile(effectDir);
    }

    public static Effect load(String path) {
        return new Effect(path);
    }

    public static void sendResult(Context context, int type, boolean success) {
        context.sendBroadcast(new Intent("intent_action_share_result")
                .putExtra("type", type).putExtra("success", success));
    }
}
