/* Stand-in name: kotlin.Pair as androidx.core.os.bundleOf takes it (a key and its value). */
package tuple;

public final class KeyValuePair<A, B> {
    public final A first;
    public final B second;

    public KeyValuePair(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
