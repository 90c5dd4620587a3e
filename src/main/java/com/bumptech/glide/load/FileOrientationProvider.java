/*
 * Gets an image's orientation from a parcel file descriptor, asking one header parser per call.
 * Each call takes the descriptor from the rewinder's rewindAndGet and opens a FileInputStream on
 * it. It wraps that stream in a RecyclableBufferedInputStream backed by the shared array pool and
 * hands it to the parser. Afterwards it releases the stream's buffer and calls rewindAndGet again,
 * whether the parser returns or throws.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class FileOrientationProvider implements ImageHeaderParserUtils.OrientationProvider {
    public final ArrayPool byteArrayPool;
    public final ParcelFileDescriptorRewinder rewinder;

    public FileOrientationProvider(ParcelFileDescriptorRewinder rewinder, ArrayPool byteArrayPool) {
        this.rewinder = rewinder;
        this.byteArrayPool = byteArrayPool;
    }

    /**
     * Returns whatever the parser reports, including its unknown value, so ImageHeaderParserUtils
     * can move on to the next parser. Any Throwable from opening or parsing is rethrown after
     * cleanup.
     */
    public final int getOrientation(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream stream = null;
        int orientation;
        try {
            stream = new RecyclableBufferedInputStream(new FileInputStream(this.rewinder.rewindAndGet().getFileDescriptor()), this.byteArrayPool);
            orientation = parser.getOrientation(stream, this.byteArrayPool);
        } catch (Throwable e) {
            // stream is still null if the descriptor lookup or either stream constructor threw, so
            // release is only called on a stream that was actually built.
            if (stream != null) {
                stream.release();
            }
            this.rewinder.rewindAndGet();
            throw e;
        }
        stream.release();
        this.rewinder.rewindAndGet();
        return orientation;
    }
}
