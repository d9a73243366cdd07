// Stand-in for the QQ open SDK's log: hands on to android.util.Log.
package b.n.d.d;

public class a_2 {
    public static void c(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }
}
