/*
 * Groups unrelated static helpers with one stateless object that implements several small
 * interfaces. toCanonicalHost runs IPv6 input through parseIpv6, which hands a trailing dotted
 * quad to parseIpv4Suffix, and then prints the bytes back in compressed hex; other hosts go
 * through IDN conversion and a character check. computePoly1305Mac uses the two little-endian
 * helpers below it to move between bytes and 32-bit words. The rest covers coroutine start-up,
 * executor wrapping, XmlPullParser lookups, hash capacity sizing, toasts, and blocking typed
 * DataStore reads and writes chosen by the value's runtime type.
 */
package app.core;

import android.app.Application;
import android.widget.Toast;

import java.net.IDN;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import kotlinx.coroutines.internal.DispatchedContinuationKt;
import kotlinx.coroutines.internal.Symbol;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import okhttp3.internal.Util;

import okio.Buffer;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class NetUtil implements AlgorithmFactory, d5.ValueSupplier,Component,w3.LongMapper, Feature,EventDispatcher {
    /**
     * INSTANCE, EMPTY_INSTANCE and NULL_INSTANCE are three distinct objects, but the class has no
     * instance fields, so they behave alike.
     */
    public static final  NetUtil INSTANCE=new NetUtil();
    public static final NetUtil EMPTY_INSTANCE = new NetUtil();
    public static   d5.AppState handler;
    public static DataStore<Preferences> loader;
    public static final Symbol REMOVED_TASK = new Symbol("REMOVED_TASK");
    public static final Symbol CLOSED_EMPTY = new Symbol("CLOSED_EMPTY");
    final public static NetUtil NULL_INSTANCE=new NetUtil();
    public static final IntConfig DEFAULT_CONFIG = new IntConfig(3);
    public static final Symbol NO_VALUE = new Symbol("NO_VALUE");

    /**
     * Decodes an IPv6 literal from input[pos, limit) into 16 bytes, or returns null when it is
     * malformed. b is the next byte to write, compress is the byte index just past the "::" gap,
     * and groupOffset is the start of the last hex group so that a '.' can rewind to it. For
     * "1::2", group 1 fills bytes 0-1, "::" moves b from 2 to 4 and sets compress to 4, and group
     * 2 fills bytes 4-5.
     */
    public static final InetAddress parseIpv6(String input, int pos, int limit) {
        byte[] address = new byte[16];
        int b = 0;
        int compress = -1;
        int groupOffset = -1;

        for (int i = pos; i < limit; ) {
            if (b == address.length) return null; // Too many groups.

            // Read a delimiter.
            if (i + 2 <= limit && StringsKt.startsWith(input, "::", i, false)) {
                // Compression "::" delimiter, which is anywhere in the input, including its prefix.
                if (compress != -1) return null; // Multiple "::" delimiters.
                i += 2;
                // Skipping two bytes makes "::" stand for at least one zero group; those bytes
                // stay zero from the array's initial value.
                b += 2;
                compress = b;
                // Without this break the group read below would find no digits and reject a
                // trailing "::" such as "1::".
                if (i == limit) break;
            } else if (b != 0) {
                // Group separator ":" delimiter.
                if (StringsKt.startsWith(input, ":", i, false)) {
                    i++;
                } else if (StringsKt.startsWith(input, ".", i, false)) {
                    // If we see a '.', rewind to the beginning of the previous group and parse as IPv4.
                    if (!parseIpv4Suffix(input, groupOffset, limit, address, b - 2)) return null;
                    b += 2; // We rewound two bytes and then added four.
                    // The dotted quad must end the address, because parseIpv4Suffix has already
                    // consumed the input up to limit.
                    break;
                } else {
                    // Wrong delimiter.
                    return null;
                }
            }

            // Read a group, one to four hex digits.
            int value = 0;
            // Recorded before the digits are read so that parseIpv4Suffix can restart at this
            // group's first digit.
            groupOffset = i;
            for (; i < limit; i++) {
                // parseHexDigit returns -1 for a non-hex character, which ends the group; a long
                // run such as "12345" is read whole and then rejected below for its length.
                int hexDigit = Util.parseHexDigit(input.charAt(i));
                if (hexDigit == -1) break;
                value = (value << 4) + hexDigit;
            }
            int groupLength = i - groupOffset;
            if (groupLength == 0 || groupLength > 4) return null; // Group is the wrong size.

            // We've successfully read a group. Assign its value to our byte array.
            address[b++] = (byte) ((value >>> 8) & 0xff);
            address[b++] = (byte) (value & 0xff);
        }

        // All done. If compression happened, move the bytes after it to the end of the
        // address and fill the gap with zeros.
        if (b != address.length) {
            if (compress == -1) return null; // Address didn't have compression or enough groups.
            // For "1::2", b is 6 and compress is 4, so bytes 4-5 move to 14-15 and bytes 4-13 are
            // zeroed, giving 1:0:0:0:0:0:0:2.
            System.arraycopy(address, compress, address, address.length - (b - compress), b - compress);
            Arrays.fill(address, compress, compress + (address.length - b), (byte) 0);
        }

        try {
            // getByAddress throws UnknownHostException only for an array of illegal length, and a
            // 16-byte array is legal, so the catch cannot be reached.
            return InetAddress.getByAddress(address);
        } catch (UnknownHostException e) {
            throw new AssertionError();
        }
    }

    /** Returns {@code true} if we successfully performed the decode. */
    private static boolean parseIpv4Suffix(
            String input, int pos, int limit, byte[] address, int addressOffset) {
        int b = addressOffset;

        for (int i = pos; i < limit; ) {
            if (b == address.length) return false; // Too many groups.

            // Read a delimiter.
            if (b != addressOffset) {
                // Every octet after the first must follow a '.', so any other character left after
                // an octet fails here.
                if (input.charAt(i) != '.') return false; // Wrong delimiter.
                i++;
            }

            // Read 1 or more decimal digits for a value in 0..255.
            int value = 0;
            int groupOffset = i;
            for (; i < limit; i++) {
                char c = input.charAt(i);
                if (Intrinsics.compare(c,'0') < 0 || Intrinsics.compare(c,'9') > 0) break;
                // For example "0" and "10" pass, but "01" fails on its second digit because value
                // is still 0 after one digit was read.
                if (value == 0 && groupOffset != i) return false; // Reject unnecessary leading '0's.
                value = (value * 10) + c - '0';
                if (value > 255) return false; // Value out of range.
            }
            int groupLength = i - groupOffset;
            if (groupLength == 0) return false; // No digits.

            // We've successfully read a byte.
            address[b++] = (byte) value;
        }

        if (b != addressOffset + 4) return false; // Too few groups. We wanted exactly four.
        return true; // Success.
    }

    /**
     * Returns the canonical form of this host name, or null if it is not valid.
     */
    public static final String toCanonicalHost(String host) {
        Intrinsics.checkNotNullParameter(host, "$this$toCanonicalHost");

        // If this is an IPv6 address, like "1111:2222::4444", canonicalize it.
        boolean containsColon = StringsKt.contains(host, ":", false);
        // Any colon sends the host down the IPv6 path, with no fallback to the name rules below.
        // "[1::2]" is parsed without its brackets, while a bracket on only one side reaches
        // parseIpv6 and is rejected there.
        if (containsColon) {
            InetAddress address = (StringsKt.startsWith(host, "[",false)&& host.endsWith("]"))
                    ? parseIpv6(host, 1, host.length() - 1)
                    : parseIpv6(host, 0, host.length());
            if (address == null) {
                return null;
            } else {
                byte[] address1 = address.getAddress();
                if(address1.length==16){
                    // Go through the address looking for the longest run of 0s. Each group is 2-bytes.
                    int longestCompressionFrom = -1;
                    int longestCompressionLength = 0;
                    for (int i = 0; i < address1.length; ) {
                        int from = i;
                        // Find the end of the run of 0s.
                        int j = i;
                        for (; j < 16; j += 2) {
                            if (address1[j] != (byte) 0 || address1[j + 1] != (byte) 0) break;
                        }

                        int compressionLength = j - from;
                        if (compressionLength > longestCompressionLength && compressionLength >= 4) {
                            longestCompressionFrom = from;
                            longestCompressionLength = compressionLength;
                        }
                        // Moves past the nonzero group that ended the run; a nonzero group at i
                        // gives an empty run, so i advances by one group.
                        i = j + 2;
                    }

                    // Emit each 2-byte group in hex, separated by ':'. The longest run of 0s is "::".
                    Buffer result = new Buffer();
                    for (int i = 0; i < address1.length; ) {
                        // At the start of the run only one ':' is written, because the next group
                        // writes its own separator. A run that reaches byte 16 gets a second ':'
                        // so "1::" keeps its trailing pair, and a run at byte 0 yields a leading
                        // "::".
                        if (i == longestCompressionFrom) {
                            result.writeByte(':');
                            i += longestCompressionLength;
                            if (i == 16) result.writeByte(':');
                        } else {
                            if (i > 0) result.writeByte(':');
                            byte high = address1[i];
                            int group = (high & 0xff) << 8 | address1[i + 1] & 0xff;
                            // Writes the group in hex without leading zeros, so 0x00ab prints as
                            // "ab".
                            result.writeHexadecimalUnsignedLong(group);
                            i += 2;
                        }
                    }
                    return result.readUtf8();
                } else if(address1.length==4){
                    return address.getHostAddress();
                } else {
                    throw new AssertionError("Invalid IPv6 address: '" + host+"'");
                }
            }
        }

        // If this is a host name, like "推特.com", convert it to an A-label, like "xn--fiq228c.com".
        String lowercase;
        try {
            // IDN.toASCII throws IllegalArgumentException for input it cannot convert, and the
            // catch turns that into null.
            String result = IDN.toASCII(host);
            Intrinsics.checkNotNullExpressionValue(result, "IDN.toASCII(host)");


            Locale locale = Locale.US;
            Intrinsics.checkNotNullExpressionValue(locale, "Locale.US");
            // Locale.US keeps lowercasing independent of the device locale, where rules such as
            // the Turkish dotless i would change letters.
            lowercase = result.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowercase, "(this as java.lang.String).toLowerCase(locale)");
        } catch (IllegalArgumentException e) {
            return null;
        }
        String result = lowercase;
        if ((result.length() == 0)) {
            return null;
        } else {
            int i = 0;
            for (int length = result.length(); i < length; ++i) {
                char c = result.charAt(i);
                // Only characters 32 to 126 pass, and none in the listed set, which includes
                // space; control characters, DEL and non-ASCII characters are refused.
                if (Intrinsics.compare(c,31)> 0 && Intrinsics.compare(c,127)< 0
                        && StringsKt.indexOf(" #%/:?@[\\]",c,0,false)== -1) {
                } else {
                    // The host name contains a prohibited character.
                    return null;
                }
            }
            return result;

        }
    }

    /**
     * Creates a coroutine from block with param as its first argument and completion as its
     * continuation, routes it through completion's interceptor, and resumes it with Unit. If any
     * of that throws, completion first receives the failure as its result, and the same exception
     * is then rethrown to the caller.
     */
    public static void handleFailure(Function2 block, Object param, Continuation completion) {
        try {
            DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, param, completion)), Unit.INSTANCE);
        } catch (Throwable e) {
            Object failure = ResultKt.createFailure(e);
            completion.resumeWith(failure);
            throw e;
        }

    }
    /**
     * Returns the executor itself when it runs tasks directly, otherwise wraps it together with the future.
     */
    public static Executor wrapExecutor(Executor executor, TrackedFuture executeBehavior) {
        // A null executor throws NullPointerException before anything else happens.
        Objects.requireNonNull(executor);
        // The check is by identity with SameThreadExecutor.INSTANCE; any other executor, even one
        // that also runs tasks directly, is wrapped in a PropagatingExecutor together with the
        // future.
        if (executor == SameThreadExecutor.INSTANCE) {
            return executor;
        } else {
            return new PropagatingExecutor(executor, executeBehavior);
        }
    }
    /**
     * Returns the attribute value of an tag.
     */
    public static String getAttributeValueByName(XmlPullParser xpp, String attrName) {
        int attributeCount = xpp.getAttributeCount();
        for (int i = 0; i < attributeCount; i++) {
            // Returns the value of the first attribute whose name matches exactly, case included;
            // the result is null when none matches.
            if (xpp.getAttributeName(i).equals(attrName)) {
                return xpp.getAttributeValue(i);
            }
        }
        return null;
    }
    /**
     * Returns true, if the current event is an end tag with the specified name.
     */
    public static boolean isEndTagNamed(
            XmlPullParser xpp,
            String name)
            throws XmlPullParserException {
        // getName returns null for events such as text, so testing the event type first keeps
        // equals from being called on null; isStartTagNamed uses the same order.
        return xpp.getEventType() == XmlPullParser.END_TAG && xpp.getName().equals(name);
    }
    /**
     * Returns true, if the current event is a start tag with the specified name.
     */
    public static boolean isStartTagNamed(
            XmlPullParser xpp,
            String name)
            throws XmlPullParserException {
        return xpp.getEventType() == XmlPullParser.START_TAG && xpp.getName().equals(name);
    }
    /**
     * Returns a singleton {@link Map} holding the first entry of the given {@link Map}.
     */
    public static final Map singletonFirstEntry(Map map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        // An empty map throws NoSuchElementException here; for any other map, which entry comes
        // first follows the map's own iteration order.
        Map.Entry entry = (Map.Entry)map.entrySet().iterator().next();
        Map singleton = Collections.singletonMap(entry.getKey(), entry.getValue());
        Intrinsics.checkNotNullExpressionValue(singleton, "with(entries.iterator().\u2026ingletonMap(key, value) }");
        return singleton;
    }

    public static final void addSuppressed(Throwable throwable, Throwable exception) {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Throwable.addSuppressed throws IllegalArgumentException when a throwable suppresses
        // itself, so the same-object case is skipped.
        if (throwable != exception) {
            g9.PlatformHelper platform = g9.PlatformHelper.INSTANCE;
            platform.addSuppressed(throwable, exception);
        }

    }

    public static final void showToast(String msg) {
        // A null message shows nothing, and an unset common.AppHolder.app throws
        // UninitializedPropertyAccessException instead of showing the toast.
        if (msg != null) {
            Application app = common.AppHolder.app;
            if (app!= null){
                Toast.makeText(app, msg, Toast.LENGTH_LONG).show();
            }else {
                Intrinsics.throwUninitializedPropertyAccessException("app");
                throw null;
            }
        }
    }
    public static final int calculateHashCapacity(int expectedSize) {
        // Negative sizes are returned unchanged, and sizes 0 to 2 get one more. Below 2^30 the
        // size is divided by 0.75 plus one, so 12 gives 17 and fits under a 0.75 load factor;
        // larger sizes clamp to Integer.MAX_VALUE.
        if (expectedSize >= 0) {
            if (expectedSize < 3) {
                ++expectedSize;
            } else if (expectedSize < 1073741824) {
                expectedSize = (int)((float)expectedSize / 0.75F + 1.0F);
            } else {
                expectedSize = Integer.MAX_VALUE;
            }
        }

        return expectedSize;
    }

    /**
     * Computes the Poly1305 message-authentication code of data under the 32-byte key.
     */
    public static byte[] computePoly1305Mac(byte[] key, byte[] data) {
        // The key needs at least 32 bytes. Its first 16 bytes form r, split into five 26-bit limbs
        // by reading 4-byte windows at offsets 0, 3, 6, 9 and 12 and shifting them by 0, 2, 4, 6
        // and 8 bits, which lands on bit positions 0, 26, 52, 78 and 104.
        long t0 = (((long) readLittleEndianUnsignedInt(key, 0)) >> 0) & 0x3ffffff;
        long t1 = (((long) readLittleEndianUnsignedInt(key, 3)) >> 2) & 0x3ffffff;
        long t2 = (((long) readLittleEndianUnsignedInt(key, 6)) >> 4) & 0x3ffffff;
        long t3 = (((long) readLittleEndianUnsignedInt(key, 9)) >> 6) & 0x3ffffff;
        long t4 = (((long) readLittleEndianUnsignedInt(key, 12)) >> 8) & 0x3ffffff;

        // These masks clamp r by clearing the bits Poly1305 requires to be zero; r4 keeps 20 bits.
        long r0 = t0 & 0x3ffffff;
        long r1 = t1 & 0x3ffff03;
        long r2 = t2 & 0x3ffc0ff;
        long r3 = t3 & 0x3f03fff;
        long r4 = t4 & 0x00fffff;
        // p is 2^130 - 5, so 2^130 is 5 modulo p. Limb products that pass 2^130 can therefore be
        // folded back by multiplying by 5, which these values do in advance.
        long s1 = r1 * 5;
        long s2 = r2 * 5;
        long s3 = r3 * 5;
        long s4 = r4 * 5;

        long h0 = 0;
        long h1 = 0;
        long h2 = 0;
        long h3 = 0;
        long h4 = 0;

        // For each block of up to 16 bytes...
        byte[] block = new byte[17];
        // With empty data the loop never runs, h stays 0, and the tag is just key bytes 16 to 31.
        for (int pos = 0; pos < data.length; pos += 16) {
            // idx is this block's byte count: 16, except for a shorter final block, for example 4
            // for the last block of 20 bytes.
            int idx = Math.min(pos + 16, data.length) - pos;
            System.arraycopy(data, pos, block, 0, idx);

            // The 0x01 marker goes right after the data. For a full block it lands at byte 16 and
            // adds 2^128. For a short block it lands inside the first 16 bytes, and the remaining
            // bytes are zeroed so data from the previous block does not carry over.
            block[idx] = 0x01;
            if (idx != 16) {
                idx += 1;
                Arrays.fill(block, idx, 17, (byte) 0);
            }

            h0 += (((long) readLittleEndianUnsignedInt(block, 0)) >> 0) & 0x3ffffff;
            h1 += (((long) readLittleEndianUnsignedInt(block, 3)) >> 2) & 0x3ffffff;
            h2 += (((long) readLittleEndianUnsignedInt(block, 6)) >> 4) & 0x3ffffff;
            h3 += (((long) readLittleEndianUnsignedInt(block, 9)) >> 6) & 0x3ffffff;
            h4 += (((long) readLittleEndianUnsignedInt(block, 12)) >> 8) & 0x3ffffff;
            // Byte 16 is bit 128, which is bit 24 of limb 4 (104 + 24); it is 1 only for a full
            // block.
            h4 += block[16] << 24;

            // Multiplies h by r modulo p limb by limb, using s in place of r for every term whose
            // weight reaches 2^130.
            long d0 = (h0 * r0) + (h1 * s4) + (h2 * s3) + (h3 * s2) + (h4 * s1);
            long d1 = (h0 * r1) + (h1 * r0) + (h2 * s4) + (h3 * s3) + (h4 * s2);
            long d2 = (h0 * r2) + (h1 * r1) + (h2 * r0) + (h3 * s4) + (h4 * s3);
            long d3 = (h0 * r3) + (h1 * r2) + (h2 * r1) + (h3 * r0) + (h4 * s4);
            long d4 = (h0 * r4) + (h1 * r3) + (h2 * r2) + (h3 * r1) + (h4 * r0);

            long c;
            // Carries bring every limb back to 26 bits. The carry out of limb 4 re-enters limb 0
            // times 5, and one more carry from h0 into h1 keeps h0 small for the next block.
            c = (d0 >> 26);
            h0 = d0 & 0x3ffffff;
            d1 += c;

            c = (d1 >> 26);
            h1 = d1 & 0x3ffffff;
            d2 += c;

            c = (d2 >> 26);
            h2 = d2 & 0x3ffffff;
            d3 += c;

            c = (d3 >> 26);
            h3 = d3 & 0x3ffffff;
            d4 += c;

            c = (d4 >> 26);
            h4 = d4 & 0x3ffffff;
            h0 += c * 5;

            c = (h0 >> 26);
            h0 = h0 & 0x3ffffff;
            h1 += c;
        }

        // A full carry chain after the last block brings every limb below 2^26 before the final
        // reduction.
        h2 += (h1 >> 26);
        h1 = h1 & 0x3ffffff;
        h3 += (h2 >> 26);
        h2 = h2 & 0x3ffffff;
        h4 += (h3 >> 26);
        h3 = h3 & 0x3ffffff;
        h0 += (h4 >> 26) * 5;
        h4 = h4 & 0x3ffffff;
        h1 += (h0 >> 26);
        h0 = h0 & 0x3ffffff;

        // g is h + 5 - 2^130, that is h - p. If g4 is negative then h < p and h is kept; otherwise
        // g replaces it. mask is all ones or all zeros, taken from g4's sign bit, so the choice
        // needs no branch.
        long g0 = h0 + 5;
        long g1 = h1 + (g0 >> 26);
        long g2 = h2 + (g1 >> 26);
        long g3 = h3 + (g2 >> 26);
        long g4 = h4 + (g3 >> 26) - (1L << 26);

        long mask = (g4 >> 63);
        h0 = (h0 & mask) | (g0 & 0x3ffffff & ~mask);
        h1 = (h1 & mask) | (g1 & 0x3ffffff & ~mask);
        h2 = (h2 & mask) | (g2 & 0x3ffffff & ~mask);
        h3 = (h3 & mask) | (g3 & 0x3ffffff & ~mask);
        h4 = (h4 & mask) | (g4 & ~mask);

        // Repacks the five 26-bit limbs into four 32-bit words, dropping the bits above 128.
        h0 = ((h0) | (h1 << 26)) & 0xffffffffL;
        h1 = ((h1 >> 6) | (h2 << 20)) & 0xffffffffL;
        h2 = ((h2 >> 12) | (h3 << 14)) & 0xffffffffL;
        h3 = ((h3 >> 18) | (h4 << 8)) & 0xffffffffL;

        long acc;
        // Adds s, key bytes 16 to 31, as a 128-bit number. acc >> 32 carries into the next word,
        // writeLittleEndianUnsignedInt keeps only the low 32 bits of each word, and the carry out
        // of the last word is dropped, which gives the sum modulo 2^128.
        acc = h0 + readLittleEndianUnsignedInt(key, 16);
        h0 = acc & 0xffffffff;
        acc = h1 + readLittleEndianUnsignedInt(key, 20) + (acc >> 32);
        h1 = acc & 0xffffffff;
        acc = h2 + readLittleEndianUnsignedInt(key, 24) + (acc >> 32);
        h2 = acc & 0xffffffff;
        acc = h3 + readLittleEndianUnsignedInt(key, 28) + (acc >> 32);
        h3 = acc & 0xffffffff;

        byte[] out = new byte[16];
        writeLittleEndianUnsignedInt(out, h0, 0);
        writeLittleEndianUnsignedInt(out, h1, 4);
        writeLittleEndianUnsignedInt(out, h2, 8);
        writeLittleEndianUnsignedInt(out, h3, 12);
        return out;
    }

    /**
     * Reads an unsigned little-endian 32-bit integer.
     */
    public static long readLittleEndianUnsignedInt(byte[] data, int offset) {
        // Each byte is masked to 0..255 before shifting so a negative byte does not sign-extend;
        // bytes 01 00 00 80 read as 0x80000001. offset + 3 must lie within data.
        return ((long) data[offset + 0] & 0xff)
            | (((long) data[offset + 1] & 0xff) << 8)
            | (((long) data[offset + 2] & 0xff) << 16)
            | (((long) data[offset + 3] & 0xff) << 24);
    }

    /**
     * Writes the low 32 bits of value as a little-endian integer.
     */
    public static void writeLittleEndianUnsignedInt(byte[] data, long value, int offset) {
        // Stores the lowest byte first and drops the bits above 32, so 0x0102030405 writes 05 04
        // 03 02.
        for (int i = 0; i < 4; i++) {
            data[offset + i] = (byte) (value & 0xff);
            value = value >> 8;
        }
    }

    @Override
    public Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // A null provider falls back to KeyPairGenerator's default provider lookup. In both cases
        // NoSuchAlgorithmException propagates when the algorithm is unavailable.
        return provider != null
                ? KeyPairGenerator.getInstance(algorithm, provider)
                : KeyPairGenerator.getInstance(algorithm);
    }

    /**
     * The event object must be a Listener; any other type throws ClassCastException.
     */
    @Override
    public void dispatch(Object dataType) {
        ((Listener) dataType).onEvent();
    }
    @Override
    public long map(long length) {
        return length;
    }
    /**
     * Reads a5.FlagStore.supplier on each call and returns its value().
     */
    @Override
    public Object get() {
        return a5.FlagStore.supplier.get().value();
    }
    /**
     * The runtime type of defaultValue picks the read task. A matching Ref holder is seeded with
     * the default and handed to the task, and whatever it holds once a5.Runner.runBlocking returns
     * is boxed and returned. The checks use exact wrapper classes, so a Short or Byte default, or
     * null, ends in IllegalArgumentException with an empty message.
     */
    public Object getTypedValue(String key, Object defaultValue) {
         if (defaultValue instanceof Integer) {
             int defaultInt = ((Number)defaultValue).intValue();
             Ref.IntRef result = new Ref.IntRef();
             result.element=defaultInt;
             a5.Runner.runBlocking(new app.datastore.ReadIntTask(result, key, null));
             return result.element;
         } else if (defaultValue instanceof Float) {
             float defaultFloat = ((Number)defaultValue).floatValue();
             Ref.FloatRef result = new Ref.FloatRef();
             result.element =defaultFloat;
             a5.Runner.runBlocking(new app.datastore.ReadFloatTask(result, key, null));
             return result.element;
         } else if (defaultValue instanceof Double) {
             double defaultDouble = ((Number)defaultValue).doubleValue();
             Ref.DoubleRef result = new Ref.DoubleRef();
             result.element =defaultDouble;
             a5.Runner.runBlocking(new app.datastore.ReadDoubleTask(result, key, null));
             return result.element;
         } else if (defaultValue instanceof Boolean) {
             boolean defaultBoolean = (Boolean)defaultValue;
             Ref.BooleanRef result = new Ref.BooleanRef();
             result.element =defaultBoolean;
             a5.Runner.runBlocking(new app.datastore.ReadBooleanTask(result, key, null));
             return result.element;
         } else if (defaultValue instanceof String) {
             String defaultString = (String)defaultValue;
             Ref.ObjectRef result = new Ref.ObjectRef<>();
             result.element =defaultString;
             // Unlike the other types, the String task also receives the default directly.
             a5.Runner.runBlocking(new app.datastore.ReadStringTask(result, key, defaultString, null));
             return result.element;
         } else if (defaultValue instanceof Long) {
             long defaultLong = ((Number)defaultValue).longValue();
             Ref.LongRef result = new Ref.LongRef();
             result.element =defaultLong;
             a5.Runner.runBlocking(new app.datastore.ReadLongTask(result, key, null));
             return result.element;
         } else {
             throw new IllegalArgumentException("");
         }
     }

    /**
     * Uses the same type dispatch as getTypedValue, with one write task per supported type. Null
     * or any other type throws IllegalArgumentException before anything is written.
     */
    public void setTypedValue(String key, Object value) {
         if (value instanceof Integer) {
             int valueInt = ((Number)value).intValue();
             a5.Runner.runBlocking(new app.datastore.WriteIntTask(key, valueInt, null));
         } else if (value instanceof Long) {
             long valueLong = ((Number)value).longValue();
             a5.Runner.runBlocking(new app.datastore.WriteLongTask(key, valueLong, null));
         } else if (value instanceof Float) {
             float valueFloat = ((Number)value).floatValue();
             a5.Runner.runBlocking( new app.datastore.WriteFloatTask(key, valueFloat, null));
         } else if (value instanceof Double) {
             double valueDouble = ((Number)value).doubleValue();
             a5.Runner.runBlocking(new app.datastore.WriteDoubleTask(key, valueDouble, null));
         } else if (value instanceof Boolean) {
             boolean valueBoolean = (Boolean)value;
             a5.Runner.runBlocking(new app.datastore.WriteBooleanTask(key, valueBoolean, null));
         } else if (value instanceof String) {
             String valueString = (String)value;
             a5.Runner.runBlocking(new app.datastore.WriteStringTask(key, valueString, null));
         } else {
             throw new IllegalArgumentException("");
         }
     }
}
