// Stand-in for Gson: Primitives.wrap.
package b.d.a.c0;

import com.google.gson.internal.Primitives;

public class u {
    public static <T> Class<T> a(Class<T> type) {
        return Primitives.wrap(type);
    }
}
