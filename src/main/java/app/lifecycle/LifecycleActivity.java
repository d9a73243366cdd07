/*
 * Publishes the activity's lifecycle as an RxJava stream. Each callback pushes a LifecycleEvent
 * into a BehaviorSubject, which hands the latest event to each new subscriber. lifecycle() exposes
 * the stream read-only through hide().
 */
package app.lifecycle;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;

import app.lifecycle.base.LifecycleProvider;
import app.lifecycle.base.event.LifecycleEvent;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public abstract class LifecycleActivity extends AppCompatActivity implements LifecycleProvider<LifecycleEvent> {

    public final BehaviorSubject<LifecycleEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Create, start and resume are emitted after super, while pause, stop and destroy are
        // emitted before it. The event therefore follows the framework's work on the way up and
        // comes before it on the way down.
        lifecycleSubject.onNext(LifecycleEvent.CREATE);
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(LifecycleEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(LifecycleEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(LifecycleEvent.RESUME);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(LifecycleEvent.START);
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(LifecycleEvent.STOP);
        super.onStop();
    }

    public final Observable<LifecycleEvent> lifecycle() {
        return lifecycleSubject.hide();
    }
}
