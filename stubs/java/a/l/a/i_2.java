// Stand-in for androidx.fragment FragmentManager under its short name a.l.a.i_2 (see FragmentManager).
package a.l.a;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class i_2 extends a.k.a.i {
    public i_2(Activity host, Fragment parent) {
        super(host, parent);
    }

    public r a() {
        return new r(this);
    }
}
