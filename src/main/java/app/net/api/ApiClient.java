/*
 * Builds one shared request client and exposes a request method that fetches a URL and turns the
 * response body into a given class. getInstance and getService create the ApiClient and its
 * ApiService lazily with double-checked locking on volatile fields, so each is made once per
 * process. getService builds the service from the retrofit field. request chains
 * ApiService.fetchPage, then ResultMapper, which turns a non-200 code into an ApiException, then a
 * Gson conversion of the remaining JsonObject.
 */
package app.net.api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.internal.Primitives;
import com.google.gson.internal.bind.JsonTreeReader;

import e.u;
import e.y;

import h.a0;
import h.e0;
import h.i0;
import h.j0.a.h_2;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class ApiClient {

    public static volatile ApiService service;

    public static volatile ApiClient instance;

    public e0 retrofit;


    public ApiClient() {

        y.b_2 builder = new y.b_2(new y(new y.b_2()));
        HeaderInterceptor interceptor = HeaderInterceptor.SingletonHolder.instance;
        if (interceptor == null) {
            throw new IllegalArgumentException("interceptor == null");
        }
        // The HeaderInterceptor singleton goes on the builder, so every request from this client
        // passes through it.
        builder.e_3.add(interceptor);
        builder.y_2 = e.l0.c_2.a("timeout", 3L, TimeUnit.SECONDS);

        // 构建网络客户端、转换器和请求适配器
        final a0 platform = a0.a;
        List converterFactories = new ArrayList<>();

        List callAdapterFactories = new ArrayList<>();

        y client = new y(builder);
        i0.a(client, "client == null");
        i0.a(client, "factory == null");
        h.k0.a.a_2 converterFactory = new h.k0.a.a_2(new Gson());
        i0.a(converterFactory, "factory == null");
        converterFactories.add(converterFactory);
        h_2 executorFactory = new h_2(null, false);
        i0.a(executorFactory, "factory == null");
        callAdapterFactories.add(executorFactory);
        String baseUrl = "http://resources.example";
        i0.a(baseUrl, "baseUrl == null");
        u baseUrl2 = u.d(baseUrl);
        i0.a(baseUrl2, "baseUrl == null");
        List<String> list = baseUrl2.f_4;
        // Construction only completes when the last entry of baseUrl2.f_4 is empty; otherwise it
        // throws with the "must end in /" message.
        if ("".equals(list.get(list.size() - 1))) {
            Executor callbackExecutor = platform.a();
            List callAdapterFactories2 = new ArrayList<>(callAdapterFactories);
            callAdapterFactories2.addAll(platform.a(callbackExecutor));
            List converterFactories2 = new ArrayList<>(converterFactories.size() + 1 + platform.c());
            // Converter order: h.a_2 first, then the Gson-backed factory, then the platform's;
            // call adapters likewise put the h_2 factory before the platform's ones.
            converterFactories2.add(new h.a_2());
            converterFactories2.addAll(converterFactories);
            converterFactories2.addAll(platform.b());
            this.retrofit = new e0(client, baseUrl2, Collections.unmodifiableList(converterFactories2), Collections.unmodifiableList(callAdapterFactories2), callbackExecutor, false);
            return;
        }
        throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl2);
    }

    public static ApiService getService() {
        if (service == null) {
            // Locks on ApiClient.class, the same monitor getInstance uses; the nested call
            // re-enters that lock, so it cannot deadlock.
            synchronized (ApiClient.class) {
                if (service == null) {
                    service = getInstance().retrofit.a(ApiService.class);
                }
            }
        }
        return service;
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    public <T> Observable<T> request(String url, final Class<T> type) {
        return getService().fetchPage(url).map(new ResultMapper<JsonObject>()).map(new Function<JsonObject, T>() {
            @Override
            public T apply(JsonObject json) {
                Gson gson = new Gson();
                // Gson reads the JsonObject tree directly, so the body is not turned back into
                // text; a null object yields null.
                Object result = json == null ? null : gson.fromJson(new JsonTreeReader(json), type);
                // Primitives.wrap lets primitive classes cast, e.g. int.class becomes
                // Integer.class before cast.
                return Primitives.wrap(type).cast(result);
            }
        });
    }
}
