// Stand-in for RxJava 2: Predicate.
package c.a.p;

public interface e_2<T> {
    boolean a(T value);
}
