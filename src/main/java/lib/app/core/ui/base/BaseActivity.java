package lib.app.core.ui.base;

import a.b.k.l;

public class BaseActivity extends l {
    public void quitApp() {
        finishAffinity();
    }
}
