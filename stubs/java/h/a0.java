// Stand-in for Retrofit: Platform (no callback executor, no default factories).
package h;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public class a0 {
    public static final a0 a = new a0();

    public Executor a() {
        return null;
    }

    public List<?> a(Executor callbackExecutor) {
        return Collections.emptyList();
    }

    public int c() {
        return 0;
    }

    public List<?> b() {
        return Collections.emptyList();
    }
}
