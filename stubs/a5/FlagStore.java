/*
 * Stand-in name: an obfuscated Play-services flag holder. supplier hands out the flag, and value() is
 * its current value: null (unset) until something sets it.
 */
package a5;

import java.util.function.Supplier;

public final class FlagStore {
    private static final FlagStore FLAG = new FlagStore();
    public static final Supplier<FlagStore> supplier = () -> FLAG;
    public volatile Object current;

    public Object value() {
        return current;
    }
}
