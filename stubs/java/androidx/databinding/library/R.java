// Stand-in for the databinding library's R.id: the binding tag key is the app's id resource.
package androidx.databinding.library;

public final class R {
    public static final class id {
        public static final int dataBinding = com.alrevo.maigcfinger.R.id.dataBinding;
    }
}
