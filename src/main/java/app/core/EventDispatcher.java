package app.core;

/** Hands an event object on. */
public interface EventDispatcher {
    /**
     * The event type is open; implementations decide what they accept.
     */
    void dispatch(Object event);
}
