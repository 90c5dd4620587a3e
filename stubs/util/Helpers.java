/*
 * Stand-in names: androidx.core.os.BundleKt.bundleOf (core-ktx) and
 * kotlin.collections.CollectionsKt.throwIndexOverflow, as the code calls them.
 */
package util;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import tuple.KeyValuePair;

public final class Helpers {
    private Helpers() {
    }

    /** A Bundle of the pairs; a value that a Bundle cannot hold is refused. */
    @SafeVarargs
    public static Bundle bundleOf(KeyValuePair<String, ?>... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (KeyValuePair<String, ?> pair : pairs) {
            Object value = pair.second;
            if (value == null) {
                bundle.putString(pair.first, null);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(pair.first, (Parcelable) value);
            } else if (value instanceof CharSequence) {
                bundle.putCharSequence(pair.first, (CharSequence) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(pair.first, (Serializable) value);
            } else {
                throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName()
                        + " for key \"" + pair.first + "\"");
            }
        }
        return bundle;
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
