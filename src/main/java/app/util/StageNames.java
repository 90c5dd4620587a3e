/*
 * Concatenates three strings, reads a RemoteInterface proxy from one parcel's strong binder while
 * recycling a second parcel, and names stage numbers 1 to 6.
 */
package app.util;

import android.os.Parcel;

import t4.RemoteInterface;

public final class StageNames {
    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    public static RemoteInterface readInterface(Parcel source, Parcel reply) {
        RemoteInterface proxy = RemoteInterface.factory.asInterface(source.readStrongBinder());
        // Only reply is recycled; source remains usable by the caller.
        reply.recycle();
        return proxy;
    }

    /**
     * For example, 3 fails the first two checks and returns DATA_CACHE.
     */
    public static String getStageName(int stage) {
        if (stage == 1) {
            return "INITIALIZE";
        }
        if (stage == 2) {
            return "RESOURCE_CACHE";
        }
        if (stage == 3) {
            return "DATA_CACHE";
        }
        if (stage == 4) {
            return "SOURCE";
        }
        if (stage == 5) {
            return "ENCODE";
        }
        if (stage == 6) {
            return "FINISHED";
        }
        // Unknown values yield the literal text "null".
        return "null";
    }
}
