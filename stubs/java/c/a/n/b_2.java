// Stand-in for RxJava 2: Disposable, wrapping the real one.
package c.a.n;

public class b_2 {
    public final io.reactivex.disposables.Disposable d;

    public b_2(io.reactivex.disposables.Disposable d) {
        this.d = d;
    }

    public void a() {
        d.dispose();
    }

    public boolean b() {
        return d.isDisposed();
    }
}
