/*
 * Shows a modal spinner: a bare ProgressBar that the user cannot cancel, so whoever shows it must
 * call dismiss.
 */
package lib.app.core.ui;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Activity activity) {
        super(activity);
        setContentView(new ProgressBar(activity));
        setCancelable(false);
    }

    /**
     * Builds and shows the dialog in one call. Keep the returned dialog so it can be dismissed
     * later.
     */
    public static LoadingDialog show(Activity activity) {
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.show();
        return dialog;
    }
}
