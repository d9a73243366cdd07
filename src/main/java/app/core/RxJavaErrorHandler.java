package app.core;

import android.util.Log;

import c.a.p.c_2;

import com.tencent.stat.StatService;
import com.alrevo.maigcfinger.AppApplication;

public class RxJavaErrorHandler implements c_2 {

    public final AppApplication application;

    public RxJavaErrorHandler(AppApplication application) {
        this.application = application;
    }

    @Override
    public void a(Object throwable) {
        Log.e(AppApplication.TAG, "RxJava Error: ", (Throwable) throwable);
        // The argument must be a Throwable or both casts fail; getMessage() may return null, so
        // the reported value can be null.
        StatService.trackCustomEvent(application, "rxjava_crash", ((Throwable) throwable).getMessage());
    }
}
