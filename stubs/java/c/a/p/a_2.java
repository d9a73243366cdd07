// Stand-in for RxJava 2: Action.
package c.a.p;

public interface a_2 {
    void run();
}
