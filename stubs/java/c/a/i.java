// Stand-in for RxJava 2: ObservableTransformer.
package c.a;

public interface i<T, R> {
    e_2<R> a(e_2<T> upstream);
}
