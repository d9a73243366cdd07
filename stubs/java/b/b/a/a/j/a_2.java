// Stand-in for SmartSwipe's scaled swipe-distance calculator.
package b.b.a.a.j;

public class a_2 {
    public a_2(float scale) {
    }
}
