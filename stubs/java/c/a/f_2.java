// Stand-in for RxJava 2: ObservableEmitter.
package c.a;

public interface f_2<T> {
    boolean b();

    void a(T value);

    void c();
}
