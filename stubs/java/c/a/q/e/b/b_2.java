// Stand-in for RxJava 2: ObservableCombineLatest.
package c.a.q.e.b;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.Arrays;

public class b_2<T, R> extends c.a.e_2<R> {
    public b_2(c.a.h_2<? extends T>[] sources, Iterable<?> iterable, c.a.p.d_2<? super Object[], ? extends R> combiner, int bufferSize, boolean delayError) {
        super(Observable.combineLatest(Arrays.stream(sources).map(c.a.e_2::r).toArray(ObservableSource[]::new), combiner::a, bufferSize >> 1));
    }
}
