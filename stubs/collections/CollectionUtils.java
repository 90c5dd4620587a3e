/* Stand-in name: kotlin.collections.CollectionsKt.last(List), as the code calls it; hands on to it. */
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static Object last(List<?> list) {
        return CollectionsKt.last(list);
    }
}
