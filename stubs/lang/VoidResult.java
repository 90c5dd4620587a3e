/* Stand-in name: kotlin.Unit, whose INSTANCE this hands on. */
package lang;

import kotlin.Unit;

public final class VoidResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private VoidResult() {
    }
}
