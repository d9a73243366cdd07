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

import c.a.e_2;
import c.a.h_2;
import c.a.j;
import c.a.k;
import c.a.p.d_2;
import c.a.q.e.b.q;
import c.a.q.e.b.u;

import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.part.main.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 功能描述: 欢迎界面
 */
public class WelcomeActivity extends BaseToolbarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        // Runtime permission checks exist only from API 23, so older devices go straight to the
        // delayed entry.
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
            if (permissions.size() > 0) {
                String[] array = new String[permissions.size()];
                permissions.toArray(array);
                // 2048 must match the request code checked in onRequestPermissionsResult.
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
        // The main screen is entered whether the permissions were granted or denied; only the
        // request code is checked.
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
        k scheduler = c.a.u.b_2.a;
        d_2 schedulerHandler = c.a.t.a_2.g;
        if (schedulerHandler != null) {
            scheduler = (k) c.a.t.a_2.a(schedulerHandler, scheduler);
        }
        c.a.q.b.b_2.a(unit, "unit is null");
        c.a.q.b.b_2.a(scheduler, "scheduler is null");
        // A negative delay is clamped, so -500 waits 0 ms.
        e_2 timer = c.a.t.a_2.a(new u(Math.max(delay, 0L), unit, scheduler)).b(c.a.m.a.a_2.a());

        // 绑定到界面生命周期
        e_2<app.lifecycle.base.event.LifecycleEvent> lifecycleEvents = lifecycle();
        d_2<app.lifecycle.base.event.LifecycleEvent, app.lifecycle.base.event.LifecycleEvent> correspondingEvents = c_2.a;
        AppUtils.requireNonNull(lifecycleEvents, "lifecycle == null");
        AppUtils.requireNonNull(correspondingEvents, "correspondingEvents == null");
        AtomicReference reference = new AtomicReference<>();
        c.a.q.e.b.k.c_2 publishSource = new c.a.q.e.b.k.c_2<>(reference);
        e_2 shared = c.a.t.a_2.a(new c.a.q.e.b.k(publishSource, lifecycleEvents, reference)).g();
        e_2 firstEvent = shared.a(1L).a(correspondingEvents);
        e_2 laterEvents = c.a.t.a_2.a(new q(shared, 1L));
        b.h.a.e_2 combiner = new b.h.a.e_2();
        c.a.q.b.b_2.a(firstEvent, "source1 is null");
        c.a.q.b.b_2.a(laterEvents, "source2 is null");
        d_2 combineFunction = c.a.q.b.a_2.a(combiner);
        int bufferSize = c.a.c_2.a();
        h_2[] sources = {firstEvent, laterEvents};
        c.a.q.b.b_2.a(sources, "sources is null");
        e_2 combined;
        // sources always holds two entries here, so the empty branch is not taken.
        if (sources.length == 0) {
            combined = e_2.f();
        } else {
            c.a.q.b.b_2.a(combineFunction, "combiner is null");
            c.a.q.b.b_2.a(bufferSize, "bufferSize");
            // The buffer size passed on is twice c.a.c_2.a(); for example, 128 becomes 256.
            combined = c.a.t.a_2.a(new c.a.q.e.b.b_2(sources, null, combineFunction, bufferSize << 1, false));
        }
        e_2 untilEvent = combined.b(b.h.a.a_2.a).a(b.h.a.a_2.b);

        // The value callback and the error callback both open the main screen, so a failed timer
        // still leaves the welcome screen.
        timer.a(new b.h.a.c_2(untilEvent)).a(new j() {
            @Override
            public void a(Object value) {
                onDelayFinished(WelcomeActivity.this);
            }

            @Override
            public void a(c.a.n.b_2 disposable) {}

            @Override
            public void a(Throwable throwable) {
                onDelayFinished(WelcomeActivity.this);
            }

            @Override
            public void c() {}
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
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
            // Back and Home are consumed so the welcome screen cannot be left before the delay
            // ends.
            case KeyEvent.KEYCODE_BACK: {
                return true;
            }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    public final void startMainActivity() {
        Intent mainIntent = new Intent(WelcomeActivity.this, MainActivity.class);
        startActivity(mainIntent);
        // Finishing removes the welcome screen, so Back from the main screen does not return here.
        finish();
    }
}
