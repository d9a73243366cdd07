/*
 * Empty subclass of lib.app.core.ui.base.BaseActivity for this package's screens.
 */
package app.magic.finger.base.activity;

public class BaseActivity extends lib.app.core.ui.base.BaseActivity {
}
