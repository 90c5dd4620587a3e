/*
 * Reads an HTTP header block line by line from a buffered source until an empty line. Each line is
 * split at its first colon, and the name and value are added leniently to an OkHttp Headers
 * builder. One byte budget, starting at 262144, is shared by all lines of the block: each read
 * passes the remaining budget as its line limit and then subtracts that line's length.
 */
package app.http;

import checks.Checks;

import kotlin.text.StringsKt;

import okhttp3.Headers;

import java.io.IOException;

import okio.BufferedSource;

public final class HeaderReader {
    public long headerLimit;
    public final BufferedSource source;

    public final Headers readHeaders() throws IOException {
        Headers.Builder headersBuilder = new Headers.Builder();
        while (true) {
            String readUtf8LineStrict = source.readUtf8LineStrict(headerLimit);
            headerLimit -= (long) readUtf8LineStrict.length();
            if (readUtf8LineStrict.length() == 0) {
                return headersBuilder.build();
            }
            // The search starts at index 1, so a leading colon is never taken as the separator; a
            // line such as ":authority" falls to the next branch, which strips the colon and
            // stores the rest under an empty name.
            int indexOf = StringsKt.indexOf(readUtf8LineStrict, ':', 1, false);
            if (indexOf != -1) {
                String substring = readUtf8LineStrict.substring(0, indexOf);
                Checks.checkValue(substring, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                String substring2 = readUtf8LineStrict.substring(indexOf + 1);
                Checks.checkValue(substring2, "(this as java.lang.String).substring(startIndex)");
                headersBuilder.addLenient$okhttp(substring, substring2);
            } else if (readUtf8LineStrict.charAt(0) == ':') {
                readUtf8LineStrict = readUtf8LineStrict.substring(1);
                Checks.checkValue(readUtf8LineStrict, "(this as java.lang.String).substring(startIndex)");
                headersBuilder.addLenient$okhttp("", readUtf8LineStrict);
            } else {
                headersBuilder.addLenient$okhttp("", readUtf8LineStrict);
            }
        }
    }
    public HeaderReader(BufferedSource source) {
        super();
        this.source = source;
        this.headerLimit = 262144;
    }
}
