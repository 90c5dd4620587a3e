/*
 * Tries a list of image header parsers in order and returns the first known orientation or image
 * type. The stream variants mark the stream once and reset it after every parser, so each parser
 * reads from the same start; the ByteBuffer variant rewinds the buffer instead. The provider
 * variants hand each parser to a file-backed provider that reopens the descriptor itself. An empty
 * list, or every parser answering unknown, yields the unknown value.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;

public final class ImageHeaderParserUtils {
    /**
     * Returns UNKNOWN_ORIENTATION for a null stream. A stream without mark support is first
     * wrapped in a pooled buffered stream, because mark and reset are needed to replay the header
     * for each parser.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // Each parser may read up to 5 MB before the stream is reset for the next one.
        is.mark(5242880);
        int size = parsers.size();
        int orientation = ImageHeaderParser.UNKNOWN_ORIENTATION;
        // For parsers [A, B] where A returns unknown and B returns 6: A reads, the stream resets,
        // B reads, and the loop breaks with 6. The finally block still resets the stream before
        // the method returns.
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = parsers.get(i);
            try {
                int parsed = imageHeaderParser.getOrientation(is, byteArrayPool);
                if (parsed != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                    orientation = parsed;
                    break;
                }
            } finally {
                // The reset also runs when a parser throws, but the exception then propagates and
                // the remaining parsers are not tried.
                is.reset();
            }
        }
        return orientation;
    }

    /**
     * Uses the same mark-and-reset scheme as getOrientation, but returns straight from inside the
     * loop; the finally block still resets the stream before that value reaches the caller.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        is.mark(5242880);
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = parsers.get(i);
            try {
                ImageHeaderParser.ImageType type = imageHeaderParser.getType(is);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                is.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * No mark is needed here. ByteBufferUtil.rewind runs after each parser, including the one that
     * returns or throws, so every parser starts from the same buffer state.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            try {
                ImageHeaderParser.ImageType type = parsers.get(i).getType(byteBuffer);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                ByteBufferUtil.rewind(byteBuffer);
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Both interfaces are empty. The provider overloads below cast them to FileOrientationProvider
     * and FileTypeProvider, so any other implementation fails there with ClassCastException.
     */
    public interface OrientationProvider {
    }

    public interface TypeProvider {
    }

    /**
     * There is no mark or reset in this overload. Each provider call opens its own stream on the
     * descriptor and calls rewindAndGet when done, and the first known orientation ends the loop.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, OrientationProvider orientationProvider) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            int orientation = ((FileOrientationProvider) orientationProvider).getOrientation(parsers.get(i));
            if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                return orientation;
            }
        }
        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, TypeProvider typeProvider) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type = ((FileTypeProvider) typeProvider).getType(parsers.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
