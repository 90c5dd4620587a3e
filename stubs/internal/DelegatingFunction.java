/* Stand-in name: kotlin.jvm.internal.FunctionAdapter. */
package internal;

import kotlin.jvm.internal.FunctionAdapter;

/**
 * Unlike with Kotlin, a plain FunctionAdapter is not a DelegatingFunction.
 */
public interface DelegatingFunction extends FunctionAdapter {
}
