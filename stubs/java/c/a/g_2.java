// Stand-in for RxJava 2: ObservableOnSubscribe.
package c.a;

public interface g_2<T> {
    void subscribe(f_2<T> emitter);
}
