// Stand-in for RxJava 2: Consumer.
package c.a.p;

public interface c_2<T> {
    void a(T value);
}
