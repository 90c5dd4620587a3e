/* Stand-in name: kotlinx.coroutines.internal.Symbol, a named marker object (Kotlin-internal there). */
package y9;

public final class Marker {
    public final String symbol;

    public Marker(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
