package lib.app.core.part.main;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.common.activities.WebActivity;

/**
 * Clickable text span that opens WebActivity with a title string resource and a page URL. Both
 * fields are public and mutable, so a subclass can swap them in its constructor.
 */
public class PrivacyPolicySpan extends ClickableSpan {
    public Context context;
    public int title = R.string.setting_privacy;
    public String url = "http://www.legal-pages.example/wallpaper/static/privacy/magicsprivacy.html";

    public PrivacyPolicySpan(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        // The title resource is resolved when the span is clicked, using the stored context.
        WebActivity.start(context, context.getString(title), url);
    }
}
