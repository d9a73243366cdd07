// Stand-in for RxJava 2: BiFunction.
package c.a.p;

public interface b_2<T1, T2, R> {
    R a(T1 t1, T2 t2);
}
