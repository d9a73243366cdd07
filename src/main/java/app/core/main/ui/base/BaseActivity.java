/*
 * Adds nothing to lib.app.core.ui.base.BaseActivity; screens in this package extend it to share
 * that base.
 */
package app.core.main.ui.base;

public class BaseActivity extends lib.app.core.ui.base.BaseActivity {
}
