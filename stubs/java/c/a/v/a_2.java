// Stand-in for RxJava 2: BehaviorSubject.
package c.a.v;

import io.reactivex.subjects.BehaviorSubject;

public class a_2<T> extends c.a.e_2<T> {
    public a_2() {
        super(BehaviorSubject.create());
    }

    public static <T> a_2<T> g() {
        return new a_2<>();
    }

    public void a(T value) {
        ((BehaviorSubject<T>) o).onNext(value);
    }
}
