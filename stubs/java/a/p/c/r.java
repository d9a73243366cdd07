// Stand-in for androidx.recyclerview PagerSnapHelper (see a.p.c.v).
package a.p.c;

public class r extends v {
}
