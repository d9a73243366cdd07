/*
 * Adds nothing, so it behaves exactly like BaseActivity, including quitApp.
 */
package lib.app.core.ui.base;

public class BaseAppCompatActivity extends BaseActivity {
}
