// Stand-in for androidx.recyclerview PagerSnapHelper under a.q.c.r (see a.p.c.v).
package a.q.c;

public class r extends v {
}
