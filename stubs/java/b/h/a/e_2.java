// Stand-in for RxLifecycle 2: the BiFunction of takeUntilCorrespondingEvent.
package b.h.a;

public class e_2 implements c.a.p.b_2<Object, Object, Boolean> {
    public Boolean a(Object bindUntil, Object event) {
        return event.equals(bindUntil);
    }
}
