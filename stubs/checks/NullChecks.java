/* Stand-in name: the same Kotlin Intrinsics helpers as checks.Checks. */
package checks;

public final class NullChecks extends Checks {
}
