/*
 * Consent screen for the user agreement and privacy policy: the text carries two tappable, colored
 * ranges, the back key is swallowed, and the two buttons are the only way out. Confirm stores
 * user_protocol_confirmed as true in PrefsManager and closes the screen; deny calls quitApp.
 */
package com.alrevo.maigcfinger.part.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import lib.app.core.part.main.PrivacyPolicySpan;
import lib.app.core.part.main.UserAgreementSpan;
import lib.app.core.ui.base.BaseActivity;
import lib.app.core.util.prefs.PrefsManager;

import com.alrevo.maigcfinger.R;

public final class ProtocolActivity extends BaseActivity implements View.OnClickListener {

    public static void start(Context context) {
        Intent intent = new Intent(context, ProtocolActivity.class);
        // NEW_TASK is added only for non-Activity contexts, such as an application context, which
        // can't start an activity without it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);

        findViewById(R.id.confirm).setOnClickListener(this);
        findViewById(R.id.deny).setOnClickListener(this);

        TextView content = findViewById(R.id.content);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(getString(R.string.main_protocol_content));
        // The spans use fixed character offsets into main_protocol_content, so they must stay in
        // step with that string in every language; a string shorter than 96 characters makes
        // setSpan throw IndexOutOfBoundsException.
        ssb.setSpan(new UserAgreementSpan(this), 75, 85, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 75, 85, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new PrivacyPolicySpan(this), 86, 96, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 86, 96, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets taps reach the clickable spans; without it they would be
        // drawn but not respond.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setText(ssb);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes Back, so the screen can't be left without pressing one of
            // the buttons.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.deny:
                quitApp();
                break;

            case R.id.confirm:
                PrefsManager.getInstance().prefs.putBoolean("user_protocol_confirmed", true);
                // onBackPressed is called directly rather than through the key path, so the
                // override above does not block it.
                onBackPressed();
                break;
        }
    }
}
