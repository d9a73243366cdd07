// Stand-in for OkHttp: Request and its builder.
package e;

public class b0 {
    public final u a;
    public final String b_4;
    public final Object d;

    public b0(u a, String b_4, Object d) {
        this.a = a;
        this.b_4 = b_4;
        this.d = d;
    }

    public static class a_2 {
        public u url;
        public String method;
        public Object body;

        public a_2(b0 request) {
            url = request.a;
            method = request.b_4;
            body = request.d;
        }

        /**
         * No check that the body suits the method, unlike OkHttp, which rejects a GET with a body.
         */
        public a_2 a(String method, Object body) {
            this.method = method;
            this.body = body;
            return this;
        }

        public a_2 a(u url) {
            this.url = url;
            return this;
        }

        public b0 a() {
            return new b0(url, method, body);
        }
    }
}
