package app.core;

/** Told of an event. */
public interface Listener {
    /**
     * Carries no data; the listener must look up any state itself.
     */
    void onEvent();
}
