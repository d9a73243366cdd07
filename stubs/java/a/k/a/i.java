// Stand-in for androidx.fragment FragmentManager under its short name a.k.a.i (see FragmentManager).
package a.k.a;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class i extends FragmentManager {
    protected i(Activity host, Fragment parent) {
        super(host, parent);
    }
}
