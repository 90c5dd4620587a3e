/*
 * Stand-in names: androidx.core.os.BundleKt.bundleOf (core-ktx) and
 * kotlin.collections.CollectionsKt.throwIndexOverflow, as the code calls them; both hand on to them.
 */
package util;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import tuple.KeyValuePair;

public final class Helpers {
    private Helpers() {
    }

    @SafeVarargs
    public static Bundle bundleOf(KeyValuePair<String, ?>... pairs) {
        @SuppressWarnings("unchecked")
        Pair<String, ?>[] kotlinPairs = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            kotlinPairs[i] = new Pair<>(pairs[i].first, pairs[i].second);
        }
        return BundleKt.bundleOf(kotlinPairs);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
