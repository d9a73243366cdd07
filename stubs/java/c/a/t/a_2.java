// Stand-in for RxJava 2: RxJavaPlugins (hooks unset); also MagicIndicator's ArgbEvaluatorHolder.eval.
package c.a.t;

import c.a.e_2;
import c.a.p.d_2;

public class a_2 {
    public static volatile d_2 g;

    public static <T, R> R a(d_2<T, R> f, T t) {
        return f.a(t);
    }

    public static <T> e_2<T> a(e_2<T> source) {
        return source;
    }

    public static <T> c.a.r.a_2<T> a(c.a.r.a_2<T> source) {
        return source;
    }

    public static int a(float fraction, int start, int end) {
        int r = 0;
        for (int s = 0; s < 32; s += 8) {
            int a = (start >> s) & 0xff, b = (end >> s) & 0xff;
            r |= ((a + (int) (fraction * (b - a))) & 0xff) << s;
        }
        return r;
    }
}
