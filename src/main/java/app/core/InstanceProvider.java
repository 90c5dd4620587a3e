/* Stands in for javax.inject.Provider, which the Dagger-generated factories take their inputs from. */
package app.core;

public interface InstanceProvider<T> {
    /**
     * Each call may build a new value or return the same one.
     */
    T get();
}
