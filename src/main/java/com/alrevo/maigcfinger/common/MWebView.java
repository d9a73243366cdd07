package com.alrevo.maigcfinger.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.net.http.SslError;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.alrevo.maigcfinger.R;

/**
 * WebView that, on API 26 and up, shows a dialog on certificate errors instead of deciding
 * silently.
 */
public final class MWebView extends WebView {
    /**
     * Holds the caller's context as passed, not the wrapped one given to the superclass; the
     * dialog and string lookups use this one.
     */
    public Context context;

    public MWebView(Context context) {
        super(wrapContext(context));
        this.context = context;
    }

    // Asks the user whether to continue when the certificate check fails
    public class SslErrorClient extends WebViewClient {
        public SslErrorClient() {
        }

        @Override
        public void onReceivedSslError(WebView webView, final SslErrorHandler sslErrorHandler, SslError sslError) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MWebView.this.context);
            builder.P.mMessage = "ssl\u8bc1\u4e66\u9a8c\u8bc1\u5931\u8d25";
            String string = MWebView.this.context.getString(R.string.goon);
            DialogInterface.OnClickListener proceedListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    sslErrorHandler.proceed();
                }
            };
            AlertController.AlertParams params = builder.P;
            params.mPositiveButtonText = string;
            params.mPositiveButtonListener = proceedListener;
            String string2 = MWebView.this.context.getString(R.string.cancel);
            DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    sslErrorHandler.cancel();
                }
            };
            AlertController.AlertParams params2 = builder.P;
            params2.mNegativeButtonText = string2;
            params2.mNegativeButtonListener = cancelListener;
            DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    // Back key released
                    if (keyEvent.getAction() != KeyEvent.ACTION_UP || keyCode != KeyEvent.KEYCODE_BACK) {
                        return false;
                    }
                    sslErrorHandler.cancel();
                    dialogInterface.dismiss();
                    // Returning true consumes the back release so the dialog's own back handling
                    // does not also run.
                    return true;
                }
            };
            AlertController.AlertParams params3 = builder.P;
            params3.mOnKeyListener = keyListener;
            builder.create().show();
        }
    }

    /**
     * Below API 23 the WebView gets a context built from context2 with an empty Configuration;
     * from 23 up it gets context2 unchanged.
     */
    public static Context wrapContext(Context context2) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return context2.createConfigurationContext(new Configuration());
        }
        return context2;
    }

    public MWebView(Context context2, AttributeSet attributeSet) {
        super(wrapContext(context2), attributeSet);
        this.context = context2;
        setupClient();
    }

    public MWebView(Context context2, AttributeSet attributeSet, int i) {
        super(wrapContext(context2), attributeSet, i);
        this.context = context2;
        setupClient();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MWebView(Context context2, AttributeSet attributeSet, int i, int i2) {
        super(wrapContext(context2), attributeSet, i, i2);
        this.context = context2;
        setupClient();
    }

    public MWebView(Context context2, AttributeSet attributeSet, int i, boolean z) {
        super(wrapContext(context2), attributeSet, i, z);
        this.context = context2;
        setupClient();
    }

    /**
     * Called from the constructors that take an AttributeSet; below API 26 no client is set here.
     */
    public final void setupClient() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setWebViewClient(new SslErrorClient());
        }
    }
}
