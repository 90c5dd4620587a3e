/* Stands in for dagger.internal.Factory: a provider that builds its value from other providers. */
package app.core;

/**
 * Adds no methods; it only marks a provider as a factory.
 */
public interface InstanceFactory<T> extends InstanceProvider<T> {
}
