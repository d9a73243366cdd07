// Stand-in for RxJava 2: Functions.toFunction.
package c.a.q.b;

import c.a.p.d_2;

public class a_2 {
    @SuppressWarnings("unchecked")
    public static <T1, T2, R> d_2<Object[], R> a(c.a.p.b_2<? super T1, ? super T2, ? extends R> f) {
        return a -> ((c.a.p.b_2<Object, Object, R>) f).a(a[0], a[1]);
    }
}
