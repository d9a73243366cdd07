package lib.app.core.part.main;

import android.content.Context;

import com.alrevo.maigcfinger.R;

/**
 * Clicks the same way as PrivacyPolicySpan, but replaces title and url after the parent
 * constructor has set its defaults.
 */
public class UserAgreementSpan extends PrivacyPolicySpan {
    public UserAgreementSpan(Context context) {
        super(context);
        title = R.string.setting_user_protocol;
        url = "http://www.legal-pages.example/wallpaper/static/privacy/magics.html";
    }
}
