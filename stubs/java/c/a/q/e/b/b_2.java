// Stand-in for RxJava 2: ObservableCombineLatest.
package c.a.q.e.b;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class b_2<T, R> extends c.a.e_2<R> {
    public b_2(c.a.h_2<? extends T>[] sources, Iterable<?> iterable, c.a.p.d_2<? super Object[], ? extends R> combiner, int bufferSize, boolean delayError) {
        super(Observable.combineLatest(real(sources), combiner::a, bufferSize >> 1));
    }

    @SuppressWarnings("unchecked")
    private static <T> ObservableSource<T>[] real(c.a.h_2<? extends T>[] sources) {
        ObservableSource<T>[] r = new ObservableSource[sources.length];
        for (int n = 0; n < r.length; n++) r[n] = c.a.e_2.r(sources[n]);
        return r;
    }
}
