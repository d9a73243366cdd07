// Stand-in for RxJava 2: ObservablePublish.
package c.a.q.e.b;

import java.util.concurrent.atomic.AtomicReference;

public class k<T> extends c.a.r.a_2<T> {
    public k(c.a.h_2<T> onSubscribe, c.a.h_2<T> source, AtomicReference<?> current) {
        super(c.a.e_2.<T>r(source).publish());
    }

    public static class c_2<T> implements c.a.h_2<T> {
        public c_2(AtomicReference<?> current) {
        }

        public void a(c.a.j<? super T> observer) {
        }
    }
}
