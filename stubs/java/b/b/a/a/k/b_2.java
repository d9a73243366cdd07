// Stand-in for SmartSwipe's drawer consumer: the tuning fields the refresh setup writes.
package b.b.a.a.k;

import b.b.a.a.i;

public class b_2 extends i {
    public boolean y;
    public b.b.a.a.j.a_2 x;
    public int t;
    public float w;
    public boolean B;
}
