// Stand-in for RxJava 2: ObservableTimer.
package c.a.q.e.b;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class u extends c.a.e_2<Long> {
    public u(long delay, TimeUnit unit, c.a.k scheduler) {
        super(Observable.timer(delay, unit, scheduler.s));
    }
}
