/* Stand-in for Google Mobile Ads' client flag store: flag name to value, filled by AdFlags.initialize. */
package mobileads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ClientFlags {
    public static final ClientFlags INSTANCE = new ClientFlags();
    public final Map<String, Object> flagStore = new ConcurrentHashMap<>();
}
