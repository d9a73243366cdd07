package lib.app.core.part.main;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.common.activities.WebActivity;

public class UserAgreementSpan extends ClickableSpan {
    public Context context;

    public UserAgreementSpan(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        WebActivity.start(context, context.getString(R.string.setting_user_protocol),
                "http://www.legal-pages.example/wallpaper/static/privacy/magics.html");
    }
}
