// Stand-in for RxJava 2: Schedulers.
package c.a.u;

import c.a.k;
import io.reactivex.schedulers.Schedulers;

public class b_2 {
    public static final k a = new k(Schedulers.computation());

    public static k a() {
        return new k(Schedulers.io());
    }
}
