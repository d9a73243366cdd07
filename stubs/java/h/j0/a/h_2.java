// Stand-in for Retrofit: RxJava2CallAdapterFactory (calls run synchronously when subscribed).
package h.j0.a;

public class h_2 {
    /**
     * Both arguments are ignored.
     */
    public h_2(io.reactivex.Scheduler scheduler, boolean isAsync) {
    }
}
