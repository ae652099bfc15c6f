/*
 * Blurs a bitmap's RGB channels with a two-pass stack blur. A horizontal pass over each row writes
 * into separate r, g and b arrays. A vertical pass over each column then reads those arrays and
 * writes the results back into the pixel array, keeping each pixel's alpha. Each pass keeps a
 * circular stack of the 2r+1 pixels in its window and slides weighted running sums along, so the
 * work per pixel does not grow with the radius.
 */
package app.image.transform

import android.graphics.Bitmap
import kotlin.math.abs

/**
 * StackBlur is the compromise between Gaussian Blur and Box blur, offering
 * the quality of Gaussian with the speed of Box Blur.
 */
object StackBlur {
    fun blur(sentBitmap: Bitmap, radius: Int, inPlace: Boolean): Bitmap? {
        var bitmap = sentBitmap
        // When inPlace is false, the blur runs on a mutable copy and the source is left untouched.
        if (!inPlace) {
            bitmap = sentBitmap.copy(sentBitmap.config!!, true)
        }
        // A radius below 1 returns null instead of a bitmap.
        if (radius < 1) {
            return null
        }
        val w = bitmap.width
        val h = bitmap.height
        val pix = IntArray(w * h)
        bitmap.getPixels(pix, 0, w, 0, 0, w, h)
        val wm = w - 1
        val hm = h - 1
        val wh = w * h
        val div = radius + radius + 1
        val r = IntArray(wh)
        val g = IntArray(wh)
        val b: IntArray
        var rsum: Int
        var gsum: Int
        var bsum: Int
        var p: Int
        var x: Int
        var y: Int
        var i: Int
        var yi = 0
        var stackpointer: Int
        var stackstart: Int
        var rbs: Int
        val r1 = radius + 1
        var routsum: Int
        var goutsum: Int
        var boutsum: Int
        var rinsum: Int
        var ginsum: Int
        var binsum: Int
        b = IntArray(wh)
        // vmin caches the clamped index of the pixel entering the window. It is filled on the
        // first row or column and reused afterwards, because it is the same for each.
        val vmin = IntArray(Math.max(w, h))
        // divsum is radius+1, and the tent weights sum to divsum squared, so dv[sum] = sum /
        // divsum² turns a weighted sum into a channel average. With radius 2 the weights are
        // 1,2,3,2,1, dv has 256*9 entries, and dv[900] is 100.
        val divsum = div + 1 shr 1
        val dv = IntArray(256 * divsum * divsum) {
            (it / (divsum * divsum))
        }

        var yw = 0
        val stack = Array(div) { IntArray(3) }
        // Horizontal pass
        y = 0
        while (y < h) {
            rsum = 0
            gsum = 0
            bsum = 0
            routsum = 0
            goutsum = 0
            boutsum = 0
            rinsum = 0
            ginsum = 0
            binsum = 0
            i = -radius
            while (i <= radius) {
                // The index is clamped to 0..w-1, so taps left of the row repeat its first pixel.
                p = pix[yw + minOf(wm, maxOf(i, 0))]
                rbs = r1 - abs(i)
                stack[i + radius][0] = p and 0xff0000 shr 16
                stack[i + radius][1] = p and 0x00ff00 shr 8
                stack[i + radius][2] = p and 0x0000ff
                rsum += stack[i + radius][0] * rbs
                gsum += stack[i + radius][1] * rbs
                bsum += stack[i + radius][2] * rbs
                // Taps right of the centre start in the incoming half; the centre and the taps
                // left of it go in the outgoing half.
                if (i > 0) {
                    rinsum += stack[i + radius][0]
                    ginsum += stack[i + radius][1]
                    binsum += stack[i + radius][2]
                } else {
                    routsum += stack[i + radius][0]
                    goutsum += stack[i + radius][1]
                    boutsum += stack[i + radius][2]
                }
                ++i
            }
            stackpointer = radius
            x = 0
            while (x < w) {
                // The output for this pixel is the current weighted sum divided through the dv
                // table.
                r[yi] = dv[rsum]
                g[yi] = dv[gsum]
                b[yi] = dv[bsum]
                // Each step lowers the weight of every tap on the left by one and raises the taps
                // on the right. The oldest slot is then overwritten with the pixel entering on the
                // right.
                rsum -= routsum
                gsum -= goutsum
                bsum -= boutsum
                stackstart = stackpointer - radius + div
                routsum -= stack[stackstart % div][0]
                goutsum -= stack[stackstart % div][1]
                boutsum -= stack[stackstart % div][2]
                if (y == 0) {
                    // With radius 2 and w 10, x 8 gives min(11, 9) = 9, the last pixel.
                    vmin[x] = minOf(x + radius + 1, wm)
                }
                p = pix[yw + vmin[x]]
                stack[stackstart % div][0] = p and 0xff0000 shr 16
                stack[stackstart % div][1] = p and 0x00ff00 shr 8
                stack[stackstart % div][2] = p and 0x0000ff
                rinsum += stack[stackstart % div][0]
                ginsum += stack[stackstart % div][1]
                binsum += stack[stackstart % div][2]
                rsum += rinsum
                gsum += ginsum
                bsum += binsum
                // Advancing the pointer moves the new centre pixel from the incoming half to the
                // outgoing half.
                stackpointer = (stackpointer + 1) % div
                routsum += stack[stackpointer % div][0]
                goutsum += stack[stackpointer % div][1]
                boutsum += stack[stackpointer % div][2]
                rinsum -= stack[stackpointer % div][0]
                ginsum -= stack[stackpointer % div][1]
                binsum -= stack[stackpointer % div][2]
                ++yi
                x++
            }
            yw += w
            y++
        }

        // Vertical pass: y walks the columns, x the rows
        y = 0
        while (y < w) {
            rsum = 0
            gsum = 0
            bsum = 0
            routsum = 0
            goutsum = 0
            boutsum = 0
            rinsum = 0
            ginsum = 0
            binsum = 0
            // yw starts radius rows above the top, and max(0, yw) maps those taps onto row 0.
            yw = -radius * w
            i = -radius
            while (i <= radius) {
                yi = Math.max(0, yw) + y
                rbs = r1 - abs(i)
                stack[i + radius][0] = r[yi]
                stack[i + radius][1] = g[yi]
                stack[i + radius][2] = b[yi]
                rsum += r[yi] * rbs
                gsum += g[yi] * rbs
                bsum += b[yi] * rbs
                if (i > 0) {
                    rinsum += stack[i + radius][0]
                    ginsum += stack[i + radius][1]
                    binsum += stack[i + radius][2]
                } else {
                    routsum += stack[i + radius][0]
                    goutsum += stack[i + radius][1]
                    boutsum += stack[i + radius][2]
                }
                // Advancing only while i < hm keeps the taps from going past the last row.
                if (i < hm) {
                    yw += w
                }
                ++i
            }
            yi = y
            stackpointer = radius
            x = 0
            while (x < h) {
                // The mask keeps the original alpha byte and replaces the RGB bytes with the
                // blurred values.
                pix[yi] =
                    (pix[yi] and -0x1000000 or (dv[rsum] shl 16) or (dv[gsum] shl 8) or dv[bsum])
                rsum -= routsum
                gsum -= goutsum
                bsum -= boutsum
                stackstart = stackpointer - radius + div
                routsum -= stack[stackstart % div][0]
                goutsum -= stack[stackstart % div][1]
                boutsum -= stack[stackstart % div][2]
                if (y == 0) {
                    // Stores a row offset, min(x + r1, hm) times w, so adding the column y gives
                    // the index of the entering pixel.
                    vmin[x] = minOf(x + r1, hm) * w
                }
                p = y + vmin[x]
                stack[stackstart % div][0] = r[p]
                stack[stackstart % div][1] = g[p]
                stack[stackstart % div][2] = b[p]
                rinsum += stack[stackstart % div][0]
                ginsum += stack[stackstart % div][1]
                binsum += stack[stackstart % div][2]
                rsum += rinsum
                gsum += ginsum
                bsum += binsum
                stackpointer = (stackpointer + 1) % div
                routsum += stack[stackpointer][0]
                goutsum += stack[stackpointer][1]
                boutsum += stack[stackpointer][2]
                rinsum -= stack[stackpointer][0]
                ginsum -= stack[stackpointer][1]
                binsum -= stack[stackpointer][2]
                yi += w
                x++
            }
            y++
        }
        bitmap.setPixels(pix, 0, w, 0, 0, w, h)
        return bitmap
    }
}
