/*
 * Wraps an AlertDialog that is created up front. Its setters fill in the title, message and two
 * buttons from string resource ids, and callers show the dialog through the public alertDialog
 * field.
 */
package lib.app.core.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class DialogBuilder {
    public AlertDialog alertDialog;

    public DialogBuilder(Activity activity) {
        alertDialog = new AlertDialog.Builder(activity).create();
    }

    public void setTitle(int titleId) {
        alertDialog.setTitle(titleId);
    }

    public void setMessage(int messageId) {
        // Texts are resolved through the dialog's own context, which is built from the activity
        // passed in.
        alertDialog.setMessage(alertDialog.getContext().getText(messageId));
    }

    public void setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        // Calling a button setter again replaces that button's text and its listener.
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, alertDialog.getContext().getText(textId), listener);
    }

    public void setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, alertDialog.getContext().getText(textId), listener);
    }
}
