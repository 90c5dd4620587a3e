/* Stand-in name: kotlin.Function. */
package lang;

import kotlin.Function;

public interface FunctionType<R> extends Function<R> {
}
