/* Stand-in name: okio.Buffer (final there) under the members the code calls; each hands on to a Buffer. */
package oa;

import okio.Buffer;

public final class TextBuffer {
    private final Buffer buffer = new Buffer();

    public void writeByte(int b) {
        buffer.writeByte(b);
    }

    public void writeHex(int value) {
        buffer.writeHexadecimalUnsignedLong(value);
    }

    public String readText() {
        return buffer.readUtf8();
    }
}
