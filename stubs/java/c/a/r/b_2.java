// Stand-in for RxJava 2: Schedulers (second build), the same as c.a.u.b_2.
package c.a.r;

public class b_2 extends c.a.u.b_2 {
}
