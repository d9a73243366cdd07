/*
 * Adds nothing to lib.app.core.ui.LoadingDialog beyond a constructor that passes the activity up.
 */
package app.magic.core.base;

import android.app.Activity;

public class LoadingDialog extends lib.app.core.ui.LoadingDialog {
    public LoadingDialog(Activity activity) {
        super(activity);
    }
}
