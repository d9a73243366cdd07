// Stand-in for RxJava 2: Flowable.bufferSize().
package c.a;

public class c_2 {
    public static int a() {
        return io.reactivex.Flowable.bufferSize();
    }
}
