// Stand-in for RxAndroid: AndroidSchedulers.mainThread().
package c.a.m.a;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class a_2 {
    public static c.a.k a() {
        return new c.a.k(AndroidSchedulers.mainThread());
    }
}
