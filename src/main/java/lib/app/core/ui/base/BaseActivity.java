/*
 * Base activity whose quitApp finishes this activity and every activity below it that shares its
 * affinity.
 */
package lib.app.core.ui.base;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    public void quitApp() {
        finishAffinity();
    }
}
