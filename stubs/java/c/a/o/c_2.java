// Stand-in for RxJava 2: Consumer (second build).
package c.a.o;

public interface c_2<T> {
    void accept(T value);
}
