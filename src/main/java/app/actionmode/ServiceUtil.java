/*
 * Supplies a fixed one-element iterator of main-dispatcher factories holding an Android factory,
 * in place of a service lookup, and adds a plain string join helper.
 */
package app.actionmode;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class ServiceUtil {
    public static String concatenate(String first, String second) {
        return first + second;
    }
    public static Iterator loadServices() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            // Any failure while building the factory surfaces as a ServiceConfigurationError, the
            // same error type a service lookup raises.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
