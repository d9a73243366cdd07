// Stand-in for androidx.recyclerview SnapHelper under a.q.c.v (same as a.p.c.v).
package a.q.c;

public class v extends a.p.c.v {
}
