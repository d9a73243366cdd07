// Stand-in for androidx.appcompat AlertController: only the AlertParams fields the code writes.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {
    public static class b_2 {
        public final Context a;
        public CharSequence h;
        public CharSequence i;
        public DialogInterface.OnClickListener k;
        public CharSequence l;
        public DialogInterface.OnClickListener n;
        public DialogInterface.OnKeyListener u;

        public b_2(Context context) {
            a = context;
        }
    }
}
