// Stand-in for RxJava 2: Scheduler, wrapping the real one.
package c.a;

public class k {
    public final io.reactivex.Scheduler s;

    public k(io.reactivex.Scheduler s) {
        this.s = s;
    }
}
