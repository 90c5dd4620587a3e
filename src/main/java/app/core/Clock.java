/* Stands in for an opaque input of the Dagger-generated factories; they only pass it on. */
package app.core;

/**
 * Has no members; the factories only pass instances along.
 */
public class Clock {
}
