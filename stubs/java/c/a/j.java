// Stand-in for RxJava 2: Observer.
package c.a;

public interface j<T> {
    void a(T value);

    void a(c.a.n.b_2 disposable);

    void a(Throwable error);

    void c();
}
