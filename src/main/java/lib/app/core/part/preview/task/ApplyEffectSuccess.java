/*
 * Handles a successful apply-effect stream by closing the loading dialog, then passing the emitted
 * file and the activity's current item id to EffectUtil.applyEffect.
 */
package lib.app.core.part.preview.task;

import java.io.File;

import io.reactivex.functions.Consumer;

import com.alrevo.maigcfinger.part.preview.activities.EffectPreviewActivity;

import app.magicfinger.core.part.diy.EffectUtil;
import lib.app.core.ui.LoadingDialog;

public class ApplyEffectSuccess implements Consumer<Object> {
    public EffectPreviewActivity activity;
    public LoadingDialog dialog;

    public ApplyEffectSuccess(EffectPreviewActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void accept(Object wallpaper) {
        dialog.dismiss();
        // The emitted value must be a File, as ApplyEffectSource emits, and activity.item must
        // already be set.
        EffectUtil.applyEffect(activity, activity.item.id, (File) wallpaper);
    }
}
