// Stand-in for androidx.appcompat AlertDialog and its Builder: builds a platform AlertDialog from the builder's params.
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog extends android.app.AlertDialog {
    AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public final AlertController.AlertParams P;

        public Builder(Context context) {
            P = new AlertController.AlertParams(context);
        }

        /**
         * Only the message, both buttons and the key listener carry over; AppCompat's create()
         * also applies cancelability and the cancel and dismiss listeners.
         */
        public AlertDialog create() {
            AlertController.AlertParams p = P;
            AlertDialog dialog = new AlertDialog(p.mContext);
            dialog.setMessage(p.mMessage);
            dialog.setButton(BUTTON_POSITIVE, p.mPositiveButtonText, p.mPositiveButtonListener);
            dialog.setButton(BUTTON_NEGATIVE, p.mNegativeButtonText, p.mNegativeButtonListener);
            dialog.setOnKeyListener(p.mOnKeyListener);
            return dialog;
        }
    }
}
