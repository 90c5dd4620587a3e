/*
 * Stand-in name: kotlin.text.StringsKt's contains and indexOf as R8 called them (the two-argument
 * contains and indexOf$default with its bit mask); each call hands on to StringsKt.
 */
package s9;

import kotlin.text.StringsKt;

public final class StringSearch {
    private StringSearch() {
    }

    public static boolean contains(String text, String other) {
        return StringsKt.contains(text, other, false);
    }

    public static int indexOf(String text, char c, int startIndex, boolean ignoreCase, int defaultsMask) {
        return StringsKt.indexOf(text, c, startIndex, ignoreCase);
    }
}
