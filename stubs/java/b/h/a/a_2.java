// Stand-in for RxLifecycle 2: Functions (RESUME_FUNCTION, SHOULD_COMPLETE).
package b.h.a;

import io.reactivex.exceptions.Exceptions;

public class a_2 {
    public static final c.a.p.d_2<Throwable, Boolean> a = t -> {
        if (t instanceof d_2) return true;
        throw Exceptions.propagate(t);
    };

    public static final c.a.p.e_2<Boolean> b = x -> x;
}
