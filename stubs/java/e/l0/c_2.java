// Stand-in for OkHttp: Util.checkDuration.
package e.l0;

import java.util.concurrent.TimeUnit;

public class c_2 {
    public static int a(String name, long duration, TimeUnit unit) {
        // No range checks, unlike OkHttp, which rejects negative or overflowing durations.
        return (int) unit.toMillis(duration);
    }
}
