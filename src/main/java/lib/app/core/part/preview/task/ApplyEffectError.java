/*
 * Handles a failed apply-effect stream by closing its loading dialog and showing the load-failed
 * retry toast. The error value itself is ignored.
 */
package lib.app.core.part.preview.task;

import android.widget.Toast;

import io.reactivex.functions.Consumer;

import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.part.preview.activities.EffectPreviewActivity;

import lib.app.core.ui.LoadingDialog;

public class ApplyEffectError implements Consumer<Object> {
    public EffectPreviewActivity activity;
    public LoadingDialog dialog;

    public ApplyEffectError(EffectPreviewActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void accept(Object error) {
        // The loading dialog cannot be cancelled by the user, so it stays on screen unless it is
        // dismissed here.
        dialog.dismiss();
        Toast.makeText(activity, R.string.toast_load_failed_retry, Toast.LENGTH_SHORT).show();
    }
}
