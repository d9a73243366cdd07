// Stand-in for RxLifecycle 2: RxLifecycleAndroid.ACTIVITY_LIFECYCLE over the project's LifecycleEvent.
package b.h.a.f;

import app.lifecycle.base.event.LifecycleEvent;

import io.reactivex.functions.Function;

public class c_2 {
    public static final Function<LifecycleEvent, LifecycleEvent> a = e -> {
        switch (e) {
            case CREATE: return LifecycleEvent.DESTROY;
            case START: return LifecycleEvent.STOP;
            case RESUME: return LifecycleEvent.PAUSE;
            case PAUSE: return LifecycleEvent.STOP;
            case STOP: return LifecycleEvent.DESTROY;
            default: throw new b.h.a.d_2("Cannot bind to Activity lifecycle when outside of it.");
        }
    };
}
