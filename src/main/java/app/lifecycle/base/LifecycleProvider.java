package app.lifecycle.base;

/**
 * Marks a class that publishes its lifecycle events; LifecycleActivity adds lifecycle().
 */
public interface LifecycleProvider<E> {
}
