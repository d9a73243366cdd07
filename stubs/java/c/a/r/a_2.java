// Stand-in for RxJava 2: ConnectableObservable.
package c.a.r;

import io.reactivex.observables.ConnectableObservable;

public class a_2<T> extends c.a.e_2<T> {
    public a_2(ConnectableObservable<T> co) {
        super(co);
    }

    public c.a.e_2<T> g() {
        return new c.a.e_2<>(((ConnectableObservable<T>) o).refCount());
    }
}
