// Stand-in for RxJava 2: CompositeDisposable.
package c.a.p.a;

import io.reactivex.disposables.CompositeDisposable;

public class d_2 {
    public final CompositeDisposable d = new CompositeDisposable();

    public void c(c.a.n.b_2 disposable) {
        d.add(disposable.d);
    }

    public void a() {
        d.dispose();
    }

    public void c() {
        d.clear();
    }
}
