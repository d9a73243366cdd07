/*
 * A WebView that, below API 23, is built over a context created from an empty Configuration. From
 * API 26 on, when built with an AttributeSet, it installs a client that meets certificate errors
 * with a dialog letting the user proceed with or cancel the load. Each constructor hands the
 * wrapped context to WebView but keeps the caller's own context in a field, and the dialog is
 * built on that kept context. The one-argument constructor installs no client.
 */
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

public final class MWebView extends WebView {
    public Context context;

    public MWebView(Context context) {
        super(wrapContext(context));
        // The caller's context, not the wrapped one, is kept here; SslErrorClient builds its
        // AlertDialog from it.
        this.context = context;
    }

    // Asks the user whether to continue when the certificate check fails
    public class SslErrorClient extends WebViewClient {
        public SslErrorClient() {
        }

        @Override
        public void onReceivedSslError(WebView webView, final SslErrorHandler sslErrorHandler, SslError sslError) {
            // The dialog is set up by writing AlertController.AlertParams fields on builder.P
            // directly rather than through the builder's setters; create() reads those fields when
            // it builds the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(MWebView.this.context);
            builder.P.mMessage = "ssl\u8bc1\u4e66\u9a8c\u8bc1\u5931\u8d25";
            String proceedText = MWebView.this.context.getString(R.string.goon);
            DialogInterface.OnClickListener proceedListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Lets WebView go on loading the page despite the failed certificate check.
                    sslErrorHandler.proceed();
                }
            };
            AlertController.AlertParams params = builder.P;
            params.mPositiveButtonText = proceedText;
            params.mPositiveButtonListener = proceedListener;
            String cancelText = MWebView.this.context.getString(R.string.cancel);
            DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Cancels the pending load, the same outcome as releasing the back key below.
                    sslErrorHandler.cancel();
                }
            };
            params.mNegativeButtonText = cancelText;
            params.mNegativeButtonListener = cancelListener;
            DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    // Back key released
                    if (keyEvent.getAction() != KeyEvent.ACTION_UP || keyCode != KeyEvent.KEYCODE_BACK) {
                        // Key-down events and every other key return false so the dialog's default
                        // key handling still runs; only the back key's release is consumed here.
                        return false;
                    }
                    // Cancelling before dismissing leaves the handler answered even though the
                    // dialog closes without a button press.
                    sslErrorHandler.cancel();
                    dialogInterface.dismiss();
                    return true;
                }
            };
            params.mOnKeyListener = keyListener;
            builder.create().show();
        }
    }

    /**
     * Below API 23 the WebView gets a context built from the given one with an empty
     * Configuration; from 23 up it gets the given context unchanged.
     */
    public static Context wrapContext(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }

    public MWebView(Context context, AttributeSet attributeSet) {
        super(wrapContext(context), attributeSet);
        this.context = context;
        setupClient();
    }

    public MWebView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(wrapContext(context), attributeSet, defStyleAttr);
        this.context = context;
        setupClient();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MWebView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(wrapContext(context), attributeSet, defStyleAttr, defStyleRes);
        this.context = context;
        setupClient();
    }

    public MWebView(Context context, AttributeSet attributeSet, int defStyleAttr, boolean privateBrowsing) {
        super(wrapContext(context), attributeSet, defStyleAttr, privateBrowsing);
        this.context = context;
        setupClient();
    }

    /**
     * Applies only on API 26 and later; below that WebView keeps its default client and no dialog
     * is shown.
     */
    public final void setupClient() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setWebViewClient(new SslErrorClient());
        }
    }
}
