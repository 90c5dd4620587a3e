/*
 * Detects an image's type from a parcel file descriptor using one header parser per call. It
 * follows the same sequence as FileOrientationProvider: open, parse, release the pooled buffer,
 * then call rewindAndGet.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class FileTypeProvider implements ImageHeaderParserUtils.TypeProvider {
    public final ArrayPool byteArrayPool;
    public final ParcelFileDescriptorRewinder rewinder;

    public FileTypeProvider(ParcelFileDescriptorRewinder rewinder, ArrayPool byteArrayPool) {
        this.rewinder = rewinder;
        this.byteArrayPool = byteArrayPool;
    }

    /**
     * An unknown type is returned as is so the caller's loop can try the next parser. A Throwable
     * from building the stream or from parser.getType is rethrown only after the buffer is
     * released and rewindAndGet is called.
     */
    public final ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream stream = null;
        ImageHeaderParser.ImageType type;
        try {
            stream = new RecyclableBufferedInputStream(new FileInputStream(this.rewinder.rewindAndGet().getFileDescriptor()), this.byteArrayPool);
            type = parser.getType(stream);
        } catch (Throwable e) {
            // Null here means the stream constructor never completed, so there is no pooled buffer
            // to give back.
            if (stream != null) {
                stream.release();
            }
            this.rewinder.rewindAndGet();
            throw e;
        }
        stream.release();
        this.rewinder.rewindAndGet();
        return type;
    }
}
