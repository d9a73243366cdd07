/*
 * Empty generic interface; it declares no methods, so implementing it adds nothing but the type
 * parameter E.
 */
package app.lifecycle.base;

public interface LifecycleProvider<E> {
}
