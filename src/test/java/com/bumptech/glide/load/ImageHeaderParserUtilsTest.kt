/*
 * Checks ImageHeaderParserUtils against a list of header parsers, using small images that ImageIO
 * writes under Robolectric. The first test puts a parser that reads part of the input ahead of the
 * default one, for both a stream that can't mark and a ByteBuffer. It then expects the default
 * parser's answer, which shows each parser starts from the beginning. The second test writes a
 * JPEG with an inserted EXIF segment to a temporary file and reads its type and orientation
 * through file-descriptor providers.
 */
package com.bumptech.glide.load

import android.app.Application
import android.os.ParcelFileDescriptor
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FilterInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import javax.imageio.ImageIO
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageHeaderParserUtilsTest {
    /**
     * One LruArrayPool lends buffers to every call in this class.
     */
    private val pool = LruArrayPool()

    /** Reads part of the source and knows nothing, as a parser for another format would. */
    private object SkippingParser : ImageHeaderParser {
        // Skips 12 bytes, or moves the buffer position to 12, before answering UNKNOWN. The next
        // parser then gets the right answer only if the input is rewound first.
        override fun getType(input: InputStream) = ImageType.UNKNOWN.also { input.skip(12) }
        override fun getType(buffer: ByteBuffer) = ImageType.UNKNOWN.also { buffer.position(12) }
        override fun getOrientation(input: InputStream, pool: ArrayPool) = -1
        override fun getOrientation(buffer: ByteBuffer, pool: ArrayPool) = -1
    }

    private fun image(format: String, type: Int) =
        ByteArrayOutputStream().also { ImageIO.write(BufferedImage(2, 2, type), format, it) }.toByteArray()

    @Test
    fun eachParserStartsAtTheBeginningAndTheFirstAnswerWins() {
        // The ARGB pixel type gives the PNG an alpha channel, so PNG_A is expected rather than
        // plain PNG.
        val png = image("png", BufferedImage.TYPE_INT_ARGB)
        val parsers = listOf(SkippingParser, DefaultImageHeaderParser())
        val unmarkable = object : FilterInputStream(ByteArrayInputStream(png)) {
            // With mark refused, rewinding between parsers can't rely on the stream's own mark.
            override fun markSupported() = false
        }
        assertEquals(ImageType.PNG_A, ImageHeaderParserUtils.getType(parsers, unmarkable, pool))
        // For the buffer, the position moved by the first parser has to be reset before the
        // default parser reads.
        assertEquals(ImageType.PNG_A, ImageHeaderParserUtils.getType(parsers, ByteBuffer.wrap(png)))
    }

    @Test
    fun fileProvidersReadTypeAndExifOrientationOfAJpeg() {
        val jpeg = image("jpg", BufferedImage.TYPE_INT_RGB)
        // An APP1 segment whose EXIF block holds one tag: orientation 6 (rotate 90).
        val exif = intArrayOf(0xFF, 0xE1, 0, 34, 'E'.code, 'x'.code, 'i'.code, 'f'.code, 0, 0, 'M'.code, 'M'.code,
            0, 42, 0, 0, 0, 8, 0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0).map { it.toByte() }
        val file = File.createTempFile("exif", ".jpg")
        // The EXIF segment goes right after the two-byte start marker, ahead of the encoder's own
        // segments.
        file.writeBytes(jpeg.copyOfRange(0, 2) + exif + jpeg.copyOfRange(2, jpeg.size))
        // Robolectric's Os.lseek does not move the file offset, so each call gets a new descriptor.
        fun open() = ParcelFileDescriptorRewinder(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))
        val parsers = listOf<ImageHeaderParser>(DefaultImageHeaderParser())
        // The type provider and the orientation provider each get a descriptor of their own.
        assertEquals(ImageType.JPEG, ImageHeaderParserUtils.getType(parsers, FileTypeProvider(open(), pool)))
        assertEquals(6, ImageHeaderParserUtils.getOrientation(parsers, FileOrientationProvider(open(), pool)))
        file.delete()
    }
}
