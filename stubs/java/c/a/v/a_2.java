// Stand-in for RxJava 2: BehaviorSubject.
package c.a.v;

import io.reactivex.subjects.BehaviorSubject;

public class a_2<T> extends c.a.e_2<T> implements c.a.j<T> {
    public final BehaviorSubject<T> subject;

    public a_2() {
        this(BehaviorSubject.create());
    }

    private a_2(BehaviorSubject<T> subject) {
        super(subject);
        this.subject = subject;
    }

    public static <T> a_2<T> g() {
        return new a_2<>();
    }

    public void a(T value) {
        subject.onNext(value);
    }

    public void a(c.a.n.b_2 disposable) {
    }

    public void a(Throwable error) {
        subject.onError(error);
    }

    public void c() {
        subject.onComplete();
    }
}
