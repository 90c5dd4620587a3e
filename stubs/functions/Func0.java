/* Stand-in name: kotlin.jvm.functions.Function0, raw so that the raw LambdaBase can implement it. */
package functions;

import kotlin.jvm.functions.Function0;

public interface Func0 extends Function0 {
}
