package compress

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.util.CacheDirUtils
import java.io.File
import java.io.FileOutputStream

/**
 * 图片压缩：先把原图复制到缓存目录，再按调用顺序对副本缩放、改格式、压到指定大小，原图不动
 */
object ImageCompressor {

    /**
     * The copy being compressed, with the format and quality of its last write.
     */
    class Compression(var file: File) {
        var format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
        var quality: Int = 80
    }

    fun compressPath(path: String, block: Compression.() -> Unit): File {
        return compressFile(File(path), block)
    }

    /**
     * Returns the compressed copy; the caller owns it and deletes it when done.
     */
    fun compressFile(file: File, block: Compression.() -> Unit): File {
        val copy = File(CacheDirUtils.getCacheDirPath(), "compress_" + System.currentTimeMillis() + "_" + file.name)
        file.copyTo(copy, true)
        return Compression(copy).apply(block).file
    }

    /**
     * Shrinks the image to fit inside width x height, keeping its aspect ratio (never enlarges),
     * and writes it in format at quality.
     */
    fun scaleTo(
        compression: Compression,
        width: Int,
        height: Int,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
        quality: Int = 80
    ) {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(compression.file.absolutePath, options)
        var sampleSize = 1
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2
        }
        val decoded = BitmapFactory.decodeFile(
            compression.file.absolutePath,
            BitmapFactory.Options().apply { inSampleSize = sampleSize }
        ) ?: return
        val ratio = minOf(width.toFloat() / decoded.width, height.toFloat() / decoded.height, 1f)
        val scaled = if (ratio < 1f) {
            Bitmap.createScaledBitmap(decoded, (decoded.width * ratio).toInt().coerceAtLeast(1),
                (decoded.height * ratio).toInt().coerceAtLeast(1), true)
        } else {
            decoded
        }
        write(compression, scaled, format, quality)
    }

    /**
     * Same as scaleTo with a square bound of maxSide.
     */
    fun compressToFormat(compression: Compression, maxSide: Int, format: Bitmap.CompressFormat, quality: Int) {
        scaleTo(compression, maxSide, maxSide, format, quality)
    }

    /**
     * Lowers the quality by stepSize per pass until the file is at most maxSize bytes, for at most
     * maxIteration passes and never below minQuality.
     */
    fun compressToSize(compression: Compression, maxSize: Long, stepSize: Int, maxIteration: Int, minQuality: Int) {
        val bitmap = BitmapFactory.decodeFile(compression.file.absolutePath) ?: return
        var iteration = 0
        while (compression.file.length() > maxSize && iteration < maxIteration
            && compression.quality - stepSize >= minQuality) {
            write(compression, bitmap, compression.format, compression.quality - stepSize)
            iteration++
        }
    }

    private fun write(compression: Compression, bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int) {
        FileOutputStream(compression.file).use { bitmap.compress(format, quality, it) }
        compression.format = format
        compression.quality = quality
    }
}
