// Stand-in for Glide under its short name: b(context) is Glide.with, a(context) is Glide.get, a(category) sets the memory category.
package b.c.a;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class b_2 {
    public static RequestManager b(Context context) {
        return Glide.with(context);
    }

    public static b_2 a(Context context) {
        return new b_2();
    }

    public void a(e_2 category) {
    }
}
