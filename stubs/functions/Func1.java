/* Stand-in name: kotlin.jvm.functions.Function1. */
package functions;

import kotlin.jvm.functions.Function1;

/**
 * Unlike with Kotlin, a plain Function1 is not a Func1 and must be wrapped.
 */
public interface Func1<P, R> extends Function1<P, R> {
}
