/*
 * Holds a single int that is fixed when the object is built.
 */
package app.core;

/** One int setting. */
public final class IntConfig {
    public final int value;

    public IntConfig(int value) {
        this.value = value;
    }
}
