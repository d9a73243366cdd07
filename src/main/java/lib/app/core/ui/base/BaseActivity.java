package lib.app.core.ui.base;

import a.b.k.l;

public class BaseActivity extends l {
    /**
     * Finishes this screen and every screen of the app beneath it in the task.
     */
    public void quitApp() {
        finishAffinity();
    }
}
