// Stand-in for the QQ open SDK's UI listener manager: no QQ result reaches the listener here.
package b.n.a.c;

import android.content.Intent;

import com.tencent.tauth.IUiListener;

public class b_2 {
    public static b_2 a() {
        return new b_2();
    }

    public void a(Intent data, IUiListener listener) {
    }
}
