/*
 * Reports errors handed to it as an RxJava Consumer. Each one is cast to Throwable and logged with
 * its stack trace under AppApplication.TAG. It is then sent to StatService as a custom
 * "rxjava_crash" event carrying the throwable's message.
 */
package app.core;

import android.util.Log;

import com.tencent.stat.StatService;
import com.alrevo.maigcfinger.AppApplication;

import io.reactivex.functions.Consumer;

public class RxJavaErrorHandler implements Consumer {

    public final AppApplication application;

    public RxJavaErrorHandler(AppApplication application) {
        this.application = application;
    }

    @Override
    public void accept(Object throwable) {
        Log.e(AppApplication.TAG, "RxJava Error: ", (Throwable) throwable);
        StatService.trackCustomEvent(application, "rxjava_crash", ((Throwable) throwable).getMessage());
    }
}
