// Stand-in for RxJava 2: ObservableSource.
package c.a;

public interface h_2<T> {
    void a(j<? super T> observer);
}
