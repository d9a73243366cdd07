// Stand-in for Gson: JsonTreeReader over a b.d.a.o.
package b.d.a.c0.b0;

import com.google.gson.internal.bind.JsonTreeReader;

public class e_2 {
    public final JsonTreeReader r;

    public e_2(b.d.a.o json) {
        r = new JsonTreeReader(json.json);
    }
}
