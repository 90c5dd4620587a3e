/* Stand-in name: kotlinx.coroutines.CoroutineScope. */
package coroutines;

import kotlinx.coroutines.CoroutineScope;

/**
 * Unlike with kotlinx, a plain CoroutineScope is not a Scope and must be adapted.
 */
public interface Scope extends CoroutineScope {
}
