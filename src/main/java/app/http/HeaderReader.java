package app.http;

import checks.Checks;

import headers.HeaderList;

import io.LineSource;

import java.io.EOFException;

import text.StringUtils;

public final class HeaderReader {
    /**
     * One character budget shared by all header lines, 262144 by default; each line read shrinks
     * it.
     */
    public long headerLimit;
    public final LineSource source;

    public final HeaderList readHeaders() throws EOFException {
        HeaderList.Builder headersBuilder = new HeaderList.Builder();
        while (true) {
            String readUtf8LineStrict = source.readUtf8LineStrict(headerLimit);
            headerLimit -= (long) readUtf8LineStrict.length();
            // An empty line ends the header block, which also keeps the charAt(0) below in range.
            if (readUtf8LineStrict.length() == 0) {
                return headersBuilder.build();
            }
            // The search starts at index 1, so a leading colon is not the separator: ":path:/x"
            // gives name ":path" and value "/x". ":x" gives an empty name and "x". A line without
            // a colon is kept whole under an empty name.
            int indexOf = StringUtils.indexOf(readUtf8LineStrict, ':', 1, false, 4);
            if (indexOf != -1) {
                String substring = readUtf8LineStrict.substring(0, indexOf);
                Checks.checkValue(substring, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                String substring2 = readUtf8LineStrict.substring(indexOf + 1);
                Checks.checkValue(substring2, "(this as java.lang.String).substring(startIndex)");
                headersBuilder.add(substring, substring2);
            } else if (readUtf8LineStrict.charAt(0) == ':') {
                readUtf8LineStrict = readUtf8LineStrict.substring(1);
                Checks.checkValue(readUtf8LineStrict, "(this as java.lang.String).substring(startIndex)");
                headersBuilder.add("", readUtf8LineStrict);
            } else {
                headersBuilder.add("", readUtf8LineStrict);
            }
        }
    }
    public HeaderReader(LineSource source) {
        super();
        this.source = source;
        this.headerLimit = 262144;
    }
}
