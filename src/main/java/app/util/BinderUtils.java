/*
 * Builds name-plus-id keys and unwraps a parcel's strong binder into a RemoteInterface proxy.
 */
package app.util;

import android.os.Parcel;

import t4.RemoteInterface;

public final class BinderUtils {
    public static String formatKey(String name, int id) {
        return name + id;
    }

    public static RemoteInterface readInterface(Parcel data) {
        RemoteInterface proxy = RemoteInterface.factory.asInterface(data.readStrongBinder());
        // Recycles the parcel here, so callers must not reuse it afterward.
        data.recycle();
        return proxy;
    }
}
