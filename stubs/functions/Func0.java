/* Stand-in name: kotlin.jvm.functions.Function0. */
package functions;

import kotlin.jvm.functions.Function0;

public interface Func0 extends Function0<Object> {
}
