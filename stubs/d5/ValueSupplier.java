/* Stand-in name: an obfuscated Play-services supplier interface (one get()). */
package d5;

public interface ValueSupplier {
    Object get();
}
