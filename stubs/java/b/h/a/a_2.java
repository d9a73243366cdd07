// Stand-in for RxLifecycle 2: Functions (RESUME_FUNCTION, SHOULD_COMPLETE).
package b.h.a;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public class a_2 {
    public static final Function<Throwable, Boolean> a = t -> {
        if (t instanceof d_2) return true;
        throw Exceptions.propagate(t);
    };

    public static final Predicate<Boolean> b = x -> x;
}
