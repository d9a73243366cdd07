// Stand-in for OkHttp: OkHttpClient and its builder; execute(request) runs the interceptors, then real HTTP.
package e;

import java.util.ArrayList;
import java.util.List;

public class y {
    public final List<v> interceptors;
    public final int connectTimeout;

    public y(b_2 builder) {
        interceptors = new ArrayList<>(builder.e_3);
        connectTimeout = builder.y_2;
    }

    /**
     * OkHttp has no such method; its calls go through newCall(request).execute().
     */
    public f0 execute(b0 request) {
        return new e.l0.f.f_2(this, 0, request).a(request);
    }

    public static class b_2 {
        public final List<v> e_3 = new ArrayList<>();
        public int y_2 = 10000;

        public b_2() {
        }

        public b_2(y client) {
            e_3.addAll(client.interceptors);
            y_2 = client.connectTimeout;
        }
    }
}
