// Stand-in for RxJava 2: Observable, wrapping the real one.
package c.a;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class e_2<T> implements h_2<T> {
    public final Observable<T> o;

    public e_2(Observable<T> o) {
        this.o = o;
    }

    @SuppressWarnings("unchecked")
    public static <T> Observable<T> r(h_2<? extends T> source) {
        return ((e_2<T>) source).o;
    }

    public static <T> e_2<T> a(g_2<T> source) {
        return new e_2<>(Observable.create(e -> source.subscribe(new c.a.p.e.b.b_2.a_2<>(e))));
    }

    public static <T> e_2<T> f() {
        return new e_2<>(Observable.empty());
    }

    public e_2<T> a() {
        return new e_2<>(o.hide());
    }

    public e_2<T> a(long count) {
        return new e_2<>(o.take(count));
    }

    public <R> e_2<R> a(c.a.p.d_2<? super T, ? extends R> mapper) {
        return new e_2<>(o.map(mapper::a));
    }

    public e_2<T> a(c.a.p.e_2<? super T> predicate) {
        return new e_2<>(o.filter(predicate::a));
    }

    @SuppressWarnings("unchecked")
    public <R> e_2<R> a(i<? super T, ? extends R> transformer) {
        return ((i<T, R>) transformer).a(this);
    }

    public e_2<T> a(k scheduler) {
        return new e_2<>(o.observeOn(scheduler.s));
    }

    public e_2<T> b(k scheduler) {
        return new e_2<>(o.subscribeOn(scheduler.s));
    }

    public e_2<T> b(c.a.p.d_2<? super Throwable, ? extends T> f) {
        return new e_2<>(o.onErrorReturn(f::a));
    }

    public void a(j<? super T> observer) {
        o.subscribe(new Observer<T>() {
            public void onSubscribe(Disposable d) {
                observer.a(new c.a.n.b_2(d));
            }

            public void onNext(T t) {
                observer.a(t);
            }

            public void onError(Throwable t) {
                observer.a(t);
            }

            public void onComplete() {
                observer.c();
            }
        });
    }

    public c.a.n.b_2 a(c.a.p.c_2<? super T> next) {
        return new c.a.n.b_2(o.subscribe(next::a));
    }

    public c.a.n.b_2 a(c.a.p.c_2<? super T> next, c.a.p.c_2<? super Throwable> error) {
        return new c.a.n.b_2(o.subscribe(next::a, error::a));
    }

    public c.a.n.b_2 a(c.a.p.c_2<? super T> next, c.a.p.c_2<? super Throwable> error, c.a.p.a_2 done) {
        return new c.a.n.b_2(o.subscribe(next::a, error::a, done::run));
    }

    public c.a.n.b_2 a(c.a.o.c_2<? super T> next) {
        return new c.a.n.b_2(o.subscribe(next::accept));
    }

    public c.a.n.b_2 a(c.a.o.c_2<? super T> next, c.a.o.c_2<? super Throwable> error) {
        return new c.a.n.b_2(o.subscribe(next::accept, error::accept));
    }
}
