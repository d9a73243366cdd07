// Stand-in for Gson: Gson, wrapping the real one (knows how to read b.d.a.o).
package b.d.a;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import java.lang.reflect.Type;

public class j {
    public final Gson g = new GsonBuilder()
            .registerTypeAdapter(o.class, (JsonDeserializer<o>) (json, type, context) -> new o(json.getAsJsonObject()))
            .create();

    public <T> T a(String json, Class<T> type) {
        return g.fromJson(json, type);
    }

    public String a(Object src) {
        return g.toJson(src);
    }

    public <T> T a(b.d.a.c0.b0.e_2 reader, Type type) {
        return g.fromJson(reader.r, type);
    }
}
