/*
 * Empty subclass of lib.app.core.ui.base.BaseActivity that this package's screens extend.
 */
package app.magic.core.base.activity;

public class BaseActivity extends lib.app.core.ui.base.BaseActivity {
}
