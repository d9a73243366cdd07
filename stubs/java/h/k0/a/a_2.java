// Stand-in for Retrofit: GsonConverterFactory (holds the Gson the service parses bodies with).
package h.k0.a;

import com.google.gson.Gson;

public class a_2 {
    public final Gson gson;

    public a_2(Gson gson) {
        this.gson = gson;
    }
}
