/* Stand-in name: an obfuscated one-method interface mapping a long. */
package w3;

public interface LongMapper {
    long map(long value);
}
