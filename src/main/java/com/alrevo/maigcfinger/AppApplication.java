package com.alrevo.maigcfinger;

import android.app.Application;

public class AppApplication extends Application {

    public static final String TAG = "MagicFinger";

    public static AppApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
