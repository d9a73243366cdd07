/*
 * Exposes the parent builder's alertDialog as the final field dialog, read once right after the
 * parent constructor has run.
 */
package app.magic.core.base;

import android.app.Activity;
import android.app.AlertDialog;

public class DialogBuilder extends lib.app.core.ui.DialogBuilder {
    public final AlertDialog dialog;

    public DialogBuilder(Activity activity) {
        super(activity);
        dialog = alertDialog;
    }
}
