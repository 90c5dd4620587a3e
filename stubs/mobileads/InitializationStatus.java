/*
 * Stand-in for Google Mobile Ads' InitializationStatus: whether initialisation has completed and the
 * state of each mediation adapter (the stand-in loads none, so the map is empty).
 */
package mobileads;

import java.util.Collections;
import java.util.Map;

public final class InitializationStatus {
    public final boolean initialized;
    public final Map<String, String> adapterStatusMap = Collections.emptyMap();

    public InitializationStatus(boolean initialized) {
        this.initialized = initialized;
    }

    @Override
    public String toString() {
        return "InitializationStatus{initialized=" + initialized + ", adapters=" + adapterStatusMap + "}";
    }
}
