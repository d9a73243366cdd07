/*
 * Fragment lifecycle stages, declared in the order they occur from attach to detach, so ordinals
 * follow that order.
 */
package app.lifecycle.base.event;

public enum FragmentLifecycleEvent {
    ATTACH, CREATE, CREATE_VIEW, START, RESUME, PAUSE, STOP, DESTROY_VIEW, DESTROY, DETACH
}
