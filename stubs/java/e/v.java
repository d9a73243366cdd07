// Stand-in for OkHttp: Interceptor.
package e;

public interface v {
    f0 a(a_2 chain);

    /**
     * Empty here; OkHttp's Chain offers request() and proceed().
     */
    interface a_2 {
    }
}
