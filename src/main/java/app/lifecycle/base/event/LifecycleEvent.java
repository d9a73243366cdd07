/*
 * Lifecycle stages from CREATE to DESTROY, declared in the order they occur.
 */
package app.lifecycle.base.event;

public enum LifecycleEvent {
    CREATE, START, RESUME, PAUSE, STOP, DESTROY
}
