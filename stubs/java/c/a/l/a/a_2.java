// Stand-in for RxAndroid: AndroidSchedulers (second build), the same as c.a.m.a.a_2.
package c.a.l.a;

public class a_2 extends c.a.m.a.a_2 {
}
