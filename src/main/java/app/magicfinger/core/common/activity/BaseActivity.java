/*
 * Gives this package its own base activity type and adds nothing to the library one.
 */
package app.magicfinger.core.common.activity;

public class BaseActivity extends lib.app.core.ui.base.BaseActivity {
}
