// Stand-in for RxLifecycle 2: OutsideLifecycleException.
package b.h.a;

public class d_2 extends IllegalStateException {
    public d_2(String message) {
        super(message);
    }
}
