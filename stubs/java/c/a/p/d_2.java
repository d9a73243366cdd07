// Stand-in for RxJava 2: Function.
package c.a.p;

public interface d_2<T, R> {
    R a(T value);
}
