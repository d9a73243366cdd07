// Stand-in for SmartSwipe's swipe-back consumer.
package b.b.a.a.k;

import b.b.a.a.i;

public class a_2 extends i {
}
