// Stand-in for OkHttp: RealInterceptorChain; past the last interceptor it makes the HTTP call (IOException comes out as UncheckedIOException).
package e.l0.f;

import e.b0;
import e.f0;
import e.u;
import e.y;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class f_2 implements e.v.a_2 {
    public final y client;
    public final int index;
    public final b0 f;

    public f_2(y client, int index, b0 f) {
        this.client = client;
        this.index = index;
        this.f = f;
    }

    public f0 a(b0 request) {
        if (index < client.interceptors.size()) return client.interceptors.get(index).a(new f_2(client, index + 1, request));
        try {
            // The request body is never written, unlike OkHttp.
            HttpURLConnection c = (HttpURLConnection) new URL(u.redirect(request.a.i)).openConnection();
            c.setConnectTimeout(client.connectTimeout);
            c.setRequestMethod(request.b_4);
            int code = c.getResponseCode();
            // Bodies of replies coded 400 and up are dropped as null; OkHttp keeps them readable.
            try (InputStream in = code < 400 ? c.getInputStream() : null) {
                return new f0(code, c.getResponseMessage(), in == null ? null : in.readAllBytes());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
