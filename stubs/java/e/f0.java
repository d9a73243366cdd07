// Stand-in for OkHttp: Response.
package e;

public class f0 {
    public final b0 request;
    public final int code;
    public final String message;
    public final byte[] body;

    public f0(b0 request, int code, String message, byte[] body) {
        this.request = request;
        this.code = code;
        this.message = message;
        this.body = body;
    }
}
