/*
 * Glide base transformation that draws the source onto a same-size ARGB_8888 bitmap as a rectangle
 * with rounded corners, using the radius set at construction. The target comes from the pool, or
 * is a new bitmap when the pool returns none. The radius also goes into the disk cache key.
 */
package app.image.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import app.util.dpToPxInt
import java.nio.charset.Charset
import java.security.MessageDigest

/**
 * Rounded Corners
 */
abstract class RoundedCornersBase : BitmapTransformation {

    companion object {
        private val ID = "com.bumptech.glide.transformations.FillSpace"
        private val ID_BYTES: ByteArray = ID.toByteArray(Charset.forName("UTF-8"))
    }

    private var radius = 0

    constructor(pixel: Int) {
        // radius stores dpToPxInt(pixel), not pixel itself, and that value sizes both the corners
        // and the cache key.
        this.radius = this.dpToPxInt(pixel).toInt()
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap? {
        return roundCorners(pool, toTransform)
    }

    private fun roundCorners(pool: BitmapPool, source: Bitmap?): Bitmap? {
        if (source == null) return null

        var result = pool[source.width, source.height, Bitmap.Config.ARGB_8888]
        if (result == null) {
            result =
                Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        }
        val canvas = Canvas(result)
        val paint =
            Paint().apply {
                // The CLAMP shader maps source pixels one to one, since the target has the
                // source's size.
                shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                isAntiAlias = true
            }
        val rect = RectF(
            0f,
            0f,
            source.width.toFloat(),
            source.height.toFloat()
        )
        // Both corner radii equal radius, so the corners are circular, and the rect covers the
        // whole bitmap.
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        return result
    }

    /**
     * The disk cache key includes radius; hashCode ignores radius, so instances with different
     * radii share a hash code.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // The radius is appended as decimal text, so radius 24 adds the bytes of "24" after the
        // ID.
        messageDigest.update(radius.toString().toByteArray(Charset.forName("UTF-8")))
    }

    override fun hashCode(): Int {
        return 722809441
    }
}
