// Stand-in for RxJava 2: ObservableCreate and its emitter.
package c.a.p.e.b;

import io.reactivex.ObservableEmitter;

public class b_2 {
    public static class a_2<T> implements c.a.f_2<T> {
        public final ObservableEmitter<T> e;

        public a_2(ObservableEmitter<T> e) {
            this.e = e;
        }

        public boolean b() {
            return e.isDisposed();
        }

        public void a(T value) {
            e.onNext(value);
        }

        public void c() {
            e.onComplete();
        }
    }
}
