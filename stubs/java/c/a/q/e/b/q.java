// Stand-in for RxJava 2: ObservableSkip.
package c.a.q.e.b;

public class q<T> extends c.a.e_2<T> {
    public q(c.a.h_2<T> source, long n) {
        super(c.a.e_2.<T>r(source).skip(n));
    }
}
