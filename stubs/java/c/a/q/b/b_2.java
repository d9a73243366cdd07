// Stand-in for RxJava 2: ObjectHelper.
package c.a.q.b;

import io.reactivex.internal.functions.ObjectHelper;

public class b_2 {
    public static <T> T a(T object, String message) {
        return ObjectHelper.requireNonNull(object, message);
    }

    public static int a(int value, String name) {
        return ObjectHelper.verifyPositive(value, name);
    }
}
