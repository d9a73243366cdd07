// Stand-in for OkHttp: Response.
package e;

public class f0 {
    public final int code;
    public final String message;
    /**
     * Bytes already read in full, where OkHttp gives a streamed ResponseBody.
     */
    public final byte[] body;

    public f0(int code, String message, byte[] body) {
        this.code = code;
        this.message = message;
        this.body = body;
    }
}
