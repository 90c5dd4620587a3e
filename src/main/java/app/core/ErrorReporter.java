/*
 * Callback for reporting a throwable with a context hint, optionally paired with a float value.
 */
package app.core;

public interface ErrorReporter {
    void reportError(Throwable error, String contextHint);

    void reportErrorWithValue(Throwable error, String contextHint, float value);
}
