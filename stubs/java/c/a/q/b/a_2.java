// Stand-in for RxJava 2: Functions.toFunction.
package c.a.q.b;

import c.a.p.d_2;

public class a_2 {
    public static <T1, T2, R> d_2<Object[], R> a(c.a.p.b_2<? super T1, ? super T2, ? extends R> f) {
        return a -> {
            if (a.length != 2) throw new IllegalArgumentException("Array of size 2 expected but got " + a.length);
            @SuppressWarnings("unchecked") R r = ((c.a.p.b_2<Object, Object, R>) f).a(a[0], a[1]);
            return r;
        };
    }
}
