/*
 * Glide transformation that blurs an image. It draws the source, shrunk by the sampling factor,
 * onto a pooled ARGB_8888 bitmap and then runs StackBlur on that bitmap in place. Radius and
 * sampling feed the cache key, equals and hashCode.
 */
package app.image.transform

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.Key
import jp.wasabeef.glide.transformations.BitmapTransformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import java.security.MessageDigest

class BlurTransformation : BitmapTransformation {
    companion object {
        private val ID =
            "jp.wasabeef.glide.transformations.BlurTransformation.1"
    }

    private var radius = 25
    private var sampling = 1

    constructor() {
        radius = 25
        sampling = 1
    }

    constructor(radius: Int) {
        this.radius = radius
        sampling = 1
    }

    constructor(radius: Int, sampling: Int) {
        this.radius = radius
        this.sampling = sampling
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The cache key is the ID, then the radius, then the sampling.
        messageDigest.update("$ID$radius$sampling".toByteArray(Key.CHARSET))
    }

    override fun transform(
        context: Context,
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap? {
        val width = toTransform.width
        val height = toTransform.height
        // Sampling must be non-zero. A 100x80 source with sampling 4 gives a 25x20 target.
        val scaledWidth = width / sampling
        val scaledHeight = height / sampling

        var bitmap: Bitmap? = pool[scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888]
        // A null pooled bitmap gives a null result.
        if (bitmap == null) {
            return bitmap
        }
        bitmap.density = toTransform.density
        val canvas = Canvas(bitmap)
        // Scaling by 1/sampling shrinks the full-size source to fit the smaller target.
        canvas.scale(1f / sampling, 1f / sampling)

        val paint = Paint()
        paint.flags = Paint.FILTER_BITMAP_FLAG
        canvas.drawBitmap(toTransform, 0f, 0f, paint)

        // Blurs the pooled bitmap directly. A radius below 1 makes StackBlur return null.
        bitmap = StackBlur.blur(bitmap, radius, true)

        return bitmap
    }


    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        return if (other is BlurTransformation) {
            other.radius == radius && other.sampling == sampling
        } else false
    }

    override fun hashCode(): Int {
        // Radius 25 and sampling 1 give 737513610 + 25000 + 10 = 737538620.
        return 737513610 + radius * 1000 + sampling * 10
    }

    override fun toString(): String {
        return "BlurTransformation(radius=$radius, sampling=$sampling)"
    }

}
