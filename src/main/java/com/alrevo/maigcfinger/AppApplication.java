/*
 * Sets up the process on start. It stores itself in the static instance and sends RxJava errors
 * that reach RxJavaPlugins to RxJavaErrorHandler. It also hands its context to HeaderInterceptor's
 * singleton. As a QQ IUiListener it only logs share results under TAG.
 */
package com.alrevo.maigcfinger;

import android.app.Application;
import android.util.Log;

import com.tencent.tauth.IUiListener;

import app.core.RxJavaErrorHandler;
import app.net.api.HeaderInterceptor;

import io.reactivex.plugins.RxJavaPlugins;

public class AppApplication extends Application implements IUiListener {

    public static final String TAG = "MagicFinger";

    public static AppApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so other code that reads AppApplication.instance, such as
        // EffectUtil.getFontFile, finds it during the rest of onCreate.
        instance = this;
        RxJavaErrorHandler handler = new RxJavaErrorHandler(this);
        RxJavaPlugins.setErrorHandler(e -> handler.accept(e));
        HeaderInterceptor.SingletonHolder.instance.context = this;
    }

    @Override
    public void onComplete(Object response) {
        Log.i(TAG, "QQ share complete: " + response);
    }

    @Override
    public void onError(Object error) {
        Log.i(TAG, "QQ share error: " + error);
    }

    @Override
    public void onCancel() {
        Log.i(TAG, "QQ share cancelled");
    }
}
