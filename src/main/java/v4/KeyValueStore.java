package v4;

import app.core.NetUtil;

/** The typed preferences under the names MainActivity uses: NetUtil's getTypedValue/setTypedValue. */
public final class KeyValueStore {
    public static final KeyValueStore INSTANCE = new KeyValueStore();

    private KeyValueStore() {
    }

    public Object get(String key, Object defaultValue) {
        // Both methods only forward to NetUtil.EMPTY_INSTANCE, so they use the same keys as
        // NetUtil.
        return NetUtil.EMPTY_INSTANCE.getTypedValue(key, defaultValue);
    }

    public void put(String key, Object value) {
        NetUtil.EMPTY_INSTANCE.setTypedValue(key, value);
    }
}
