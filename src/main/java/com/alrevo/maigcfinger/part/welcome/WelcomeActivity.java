/*
 * Shows a welcome screen that opens MainActivity and finishes itself after a 1000 ms delay. On API
 * 23 and above it first requests whichever of the storage write and read permissions are missing,
 * and then starts the delay from onRequestPermissionsResult whatever the user answered; otherwise
 * the delay starts in onCreate. scheduleEnter builds an RxJava timer and passes it through
 * b.h.a.c_2 together with a stream derived from lifecycle(). It calls onDelayFinished when the
 * timer emits or fails. Back and Home key presses are swallowed while this screen is up.
 */
package com.alrevo.maigcfinger.part.welcome;

import app.core.AppUtils;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import app.ui.activity.BaseToolbarActivity;

import b.h.a.f.c_2;

import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.part.main.MainActivity;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableCombineLatest;
import io.reactivex.internal.operators.observable.ObservableSkip;
import io.reactivex.internal.operators.observable.ObservableTimer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 功能描述: 欢迎界面
 */
public class WelcomeActivity extends BaseToolbarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        // Below API 23 the permissions are granted at install time, so no request is made and the
        // delay starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            // A request is sent only for permissions still missing; the code 2048 must match the
            // check in onRequestPermissionsResult, which is then the only place the delay starts.
            if (permissions.size() > 0) {
                String[] array = new String[permissions.size()];
                permissions.toArray(array);
                requestPermissions(array, 2048);
            }else{
                scheduleEnter(1000);
            }
        }else{
            scheduleEnter(1000);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults is not inspected, so a denial also leads to the main screen after the
        // delay.
        if(requestCode == 2048){
            scheduleEnter(1000);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 延迟多少时间后执行进行主界面
     * @param delay 延迟时间(ms)
     */
    public final void scheduleEnter(long delay) {
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = Schedulers.computation();
        ObjectHelper.requireNonNull(unit, "unit is null");
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        // Math.max turns a negative delay into 0, so for example -500 fires as soon as the timer
        // is subscribed; the timer runs on the computation scheduler.
        Observable timer = RxJavaPlugins.onAssembly(new ObservableTimer(Math.max(delay, 0L), unit, scheduler)).subscribeOn(AndroidSchedulers.mainThread());

        // 绑定到界面生命周期
        Observable<app.lifecycle.base.event.LifecycleEvent> lifecycleEvents = lifecycle();
        Function<app.lifecycle.base.event.LifecycleEvent, app.lifecycle.base.event.LifecycleEvent> correspondingEvents = c_2.a;
        AppUtils.requireNonNull(lifecycleEvents, "lifecycle == null");
        AppUtils.requireNonNull(correspondingEvents, "correspondingEvents == null");
        // publish().refCount() shares one subscription to lifecycle() between the first-event and
        // later-events streams, so both see the same sequence.
        Observable shared = lifecycleEvents.publish().refCount();
        // The first event is mapped through c_2.a, while skip(1) passes every later event
        // unchanged; combine-latest pairs them through e_2.
        Observable firstEvent = shared.take(1L).map(correspondingEvents);
        Observable laterEvents = RxJavaPlugins.onAssembly(new ObservableSkip(shared, 1L));
        b.h.a.e_2 combiner = new b.h.a.e_2();
        ObjectHelper.requireNonNull(firstEvent, "source1 is null");
        ObjectHelper.requireNonNull(laterEvents, "source2 is null");
        Function combineFunction = Functions.toFunction(combiner);
        int bufferSize = Flowable.bufferSize();
        ObservableSource[] sources = {firstEvent, laterEvents};
        ObjectHelper.requireNonNull(sources, "sources is null");
        Observable combined;
        if (sources.length == 0) {
            combined = Observable.empty();
        } else {
            ObjectHelper.requireNonNull(combineFunction, "combiner is null");
            ObjectHelper.verifyPositive(bufferSize, "bufferSize");
            // The buffer size passed on is twice Flowable.bufferSize(); for example, 128 becomes 256.
            combined = RxJavaPlugins.onAssembly(new ObservableCombineLatest(sources, null, combineFunction, bufferSize << 1, false));
        }
        // onErrorReturn turns an error from the combined stream into a value from a_2.a instead of
        // ending with an error, and a_2.b then decides which values pass.
        Observable untilEvent = combined.onErrorReturn(b.h.a.a_2.a).filter(b.h.a.a_2.b);

        // ObservableTimer emits one value; onNext and onError both route to onDelayFinished, and
        // onComplete does nothing.
        timer.compose(new b.h.a.c_2(untilEvent)).subscribe(new Observer() {
            @Override
            public void onNext(Object value) {
                onDelayFinished(WelcomeActivity.this);
            }

            @Override
            public void onSubscribe(Disposable disposable) {}

            @Override
            public void onError(Throwable throwable) {
                onDelayFinished(WelcomeActivity.this);
            }

            @Override
            public void onComplete() {}
        });
    }

    /**
     * 开始主界面
     */
    public static void onDelayFinished(final WelcomeActivity activity) {
        activity.startMainActivity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks Back and Home as handled, so the default Back handling that would
        // finish this activity is skipped; other keys go to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_BACK: {
                return true;
            }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    public final void startMainActivity() {
        Intent mainIntent = new Intent(WelcomeActivity.this, MainActivity.class);
        // finish() removes the welcome screen from the back stack, so Back in MainActivity does
        // not return here.
        startActivity(mainIntent);
        finish();
    }
}
