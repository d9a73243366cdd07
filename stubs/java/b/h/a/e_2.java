// Stand-in for RxLifecycle 2: the BiFunction of takeUntilCorrespondingEvent.
package b.h.a;

import io.reactivex.functions.BiFunction;

public class e_2 implements BiFunction<Object, Object, Boolean> {
    public Boolean apply(Object bindUntil, Object event) {
        return event.equals(bindUntil);
    }
}
