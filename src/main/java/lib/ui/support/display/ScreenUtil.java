/*
 * Shared singleton that converts dp to pixels through DisplayUtil, taking an int and returning a
 * float.
 */
package lib.ui.support.display;

import app.magic.core.util.DisplayUtil;

public class ScreenUtil {
    public static final ScreenUtil instance = new ScreenUtil();

    public static ScreenUtil getInstance() {
        return instance;
    }

    public float dp2px(int dp) {
        return DisplayUtil.getInstance().dpToPx(dp);
    }
}
