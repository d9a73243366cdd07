// Stand-in for Retrofit: GsonConverterFactory (holds the Gson the service parses bodies with).
package h.k0.a;

public class a_2 {
    public final b.d.a.j gson;

    public a_2(b.d.a.j gson) {
        this.gson = gson;
    }
}
