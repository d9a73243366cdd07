// Stand-in for androidx.appcompat AlertDialog and its Builder: builds a platform AlertDialog from the builder's params.
package a.b.k;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

public class k extends AlertDialog {
    k(Context context) {
        super(context);
    }

    public static class a_2 {
        public final AlertController.b_2 a_5;

        public a_2(Context context) {
            a_5 = new AlertController.b_2(context);
        }

        public k a() {
            AlertController.b_2 p = a_5;
            k dialog = new k(p.a);
            dialog.setMessage(p.h);
            dialog.setButton(BUTTON_POSITIVE, p.i, p.k);
            dialog.setButton(BUTTON_NEGATIVE, p.l, p.n);
            dialog.setOnKeyListener(p.u);
            return dialog;
        }
    }
}
