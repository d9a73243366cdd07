// Stand-in for Gson: JsonObject, wrapping the real one.
package b.d.a;

import com.google.gson.JsonObject;

public class o {
    public final JsonObject json;

    public o(JsonObject json) {
        this.json = json;
    }
}
