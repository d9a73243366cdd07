// Stand-in for SmartSwipe's sliding consumer: relative move factor Q.
package b.b.a.a.k;

public class c_2 extends b_2 {
    public float Q;
}
