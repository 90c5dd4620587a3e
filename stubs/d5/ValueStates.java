/* Stand-in name: the obfuscated holder of ValueState.CURRENT, read into an unused local in NetUtil.get. */
package d5;

public final class ValueStates {
    public static final ValueState CURRENT = ValueState.CURRENT;

    private ValueStates() {
    }
}
