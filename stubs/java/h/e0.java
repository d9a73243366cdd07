// Stand-in for Retrofit: Retrofit; a(Class) gives a proxy whose one method (@GET @Url) fetches through the client and emits the Gson-parsed body as an Observable.
package h;

import e.b0;
import e.f0;
import e.u;
import e.y;

import com.google.gson.Gson;

import io.reactivex.Observable;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Executor;

public class e0 {
    public final y client;
    public final u baseUrl;
    public final Gson gson;

    public e0(y client, u baseUrl, List converterFactories, List callAdapterFactories, Executor callbackExecutor, boolean validateEagerly) {
        this.client = client;
        this.baseUrl = baseUrl;
        Gson g = null;
        // The last Gson factory wins; call adapters, executor and eager validation are ignored.
        for (Object f : converterFactories) if (f instanceof h.k0.a.a_2) g = ((h.k0.a.a_2) f).gson;
        gson = g;
    }

    @SuppressWarnings("unchecked")
    public <T> T a(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, m, args) ->
                get(u.d(new URL(new URL(baseUrl.i), (String) args[0]).toString()), ((ParameterizedType) m.getGenericReturnType()).getActualTypeArguments()[0]));
    }

    private Observable<Object> get(u url, Type type) {
        return Observable.fromCallable(() -> {
            f0 r = client.execute(new b0(url, "GET", null));
            // Retrofit reports a non-2xx reply as HttpException rather than IOException.
            if (r.code < 200 || r.code > 299) throw new IOException("HTTP " + r.code + " " + r.message);
            return gson.fromJson(new String(r.body, StandardCharsets.UTF_8), type);
        });
    }
}
