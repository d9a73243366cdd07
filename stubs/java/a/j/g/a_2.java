// Stand-in for the databinding library's R.id: the binding tag key is the app's id resource.
package a.j.g;

public class a_2 {
    public static final int dataBinding = com.alrevo.maigcfinger.R.id.dataBinding;
}
