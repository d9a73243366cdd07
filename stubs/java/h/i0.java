// Stand-in for Retrofit: Utils.checkNotNull.
package h;

public class i0 {
    public static <T> T a(T object, String message) {
        return java.util.Objects.requireNonNull(object, message);
    }
}
