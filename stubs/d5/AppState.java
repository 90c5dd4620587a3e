/* Stand-in name: an obfuscated type of NetUtil's unused handler field; it has no members in use. */
package d5;

public final class AppState {
    private AppState() {
    }
}
