/*
 * Stand-in for Google Mobile Ads' InitializationStatus: whether initialisation has completed.
 */
package mobileads;

public final class InitializationStatus {
    /**
     * Holds only a completion flag; Google's InitializationStatus reports a status for each
     * adapter instead.
     */
    public final boolean initialized;

    public InitializationStatus(boolean initialized) {
        this.initialized = initialized;
    }

    @Override
    public String toString() {
        return "InitializationStatus{initialized=" + initialized + "}";
    }
}
