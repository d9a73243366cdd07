// Stand-in for RxLifecycle 2: LifecycleTransformer.
package b.h.a;

public class c_2<T> implements c.a.i<T, T> {
    public final c.a.e_2<?> observable;

    public c_2(c.a.e_2<?> observable) {
        this.observable = observable;
    }

    public c.a.e_2<T> a(c.a.e_2<T> upstream) {
        return new c.a.e_2<>(upstream.o.takeUntil(observable.o));
    }
}
