/* Stand-in name: the same Kotlin Intrinsics helpers as checks.Checks. */
package u;

public final class Checks extends checks.Checks {
}
