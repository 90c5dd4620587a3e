package service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The app's services by the name of the interface they provide. */
public final class ServiceRegistry {
    /**
     * ConcurrentHashMap throws on a null key or value.
     */
    public static final Map<String, Object> services = new ConcurrentHashMap<>();
}
