// Stand-in for RxLifecycle 2: LifecycleTransformer.
package b.h.a;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Only Observable is handled here, unlike RxLifecycle's multi-type transformer.
 */
public class c_2<T> implements ObservableTransformer<T, T> {
    public final Observable<?> observable;

    public c_2(Observable<?> observable) {
        this.observable = observable;
    }

    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.takeUntil(observable);
    }
}
