/*
 * Copies a YUV_420_888 Image into one byte array in the NV21 layout: the whole Y plane, then V and
 * U bytes interleaved, following the crop rectangle and each plane's row and pixel strides.
 * convertToYuv owns one output array and copyPlanes fills it.
 */
package app.util

import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import java.nio.Buffer
import java.nio.ByteBuffer

object YuvConverter {
    private var lumaSize = -1
    private var yuvBuffer: ByteArray? = null

    private fun copyPlanes(image: Image, yuv: ByteArray) {
        image.format
        val crop = image.cropRect
        val planes = image.planes
        for (i in planes.indices) {
            val plane = planes[i]
            var offset: Int
            // 写入输出数组时的步长
            var pixelStride: Int
            when (i) {
                0 -> {
                    offset = 0
                    pixelStride = 1
                }
                1 -> {
                    // U goes to odd positions after the luma block and V to even ones, so chroma
                    // interleaves as V, U.
                    offset = lumaSize + 1
                    pixelStride = 2
                }
                2 -> {
                    offset = lumaSize
                    pixelStride = 2
                }
                else -> {
                    continue
                }
            }
            val dest: ByteBuffer = plane.buffer
            val rowStride2 = plane.rowStride
            val pixelStride2 = plane.pixelStride

            val planeCrop: Rect =
                if (i == 0) {
                    crop
                } else {
                    // Chroma is subsampled by two both ways, so the crop is halved.
                    Rect(crop.left / 2, crop.top / 2, crop.right / 2, crop.bottom / 2)
                }

            val planeWidth = planeCrop.width()
            val planeHeight = planeCrop.height()
            val rowBuffer = ByteArray(plane.rowStride)
            val rowLength: Int
            // Only the Y plane with pixel stride 1 is copied in bulk per row. Otherwise a row
            // spans (planeWidth - 1) * pixelStride2 + 1 bytes, e.g. 639 for width 320 and stride
            // 2, reaching the last sample without reading past it.
            rowLength = if (pixelStride2 == 1 && pixelStride == 1) {
                planeWidth
            } else {
                (planeWidth - 1) * pixelStride2 + 1
            }

            var row: Int
            row = 0
            while (row < planeHeight) {
                (dest as Buffer).position(
                    (row + planeCrop.top) * rowStride2 + planeCrop.left * pixelStride2
                )
                if (pixelStride2 == 1 && pixelStride == 1) {
                    dest.get(yuv, offset, rowLength)
                    offset += rowLength
                } else {
                    dest.get(rowBuffer, 0, rowLength)
                    for (col in 0 until planeWidth) {
                        yuv[offset] = rowBuffer[col * pixelStride2]
                        offset += pixelStride
                    }
                }
                row++
            }
        }
    }

    @Synchronized
    fun convertToYuv(image: Image): ByteArray {
        var yuvBuffer = yuvBuffer
        if (yuvBuffer == null) {
            // Sized by the first image only: 12 bits per pixel, so a 640x480 crop gives 460800
            // bytes. Later images must match, and every call returns and overwrites this same
            // array.
            lumaSize = image.cropRect.width() * image.cropRect.height()
            val bufferSize: Int = ImageFormat.getBitsPerPixel(ImageFormat.YUV_420_888)
            yuvBuffer = ByteArray(lumaSize * bufferSize / 8)
            this.yuvBuffer = yuvBuffer
        }
        copyPlanes(image, yuvBuffer!!)
        yuvBuffer = this.yuvBuffer
        return yuvBuffer!!
    }
}
