/*
 * Glide transformation that cuts the centred square out of the source and paints it as a circle
 * onto a pooled ARGB_8888 bitmap.
 */
package app.image.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import java.security.MessageDigest

class CircleCropTransformation : BitmapTransformation() {

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap? {
        return cropCircle(pool, toTransform)

    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {

    }

    private fun cropCircle(pool: BitmapPool, source: Bitmap?): Bitmap? {
        if (source == null) return null

        // The square's side is the shorter dimension. A 200x120 source gives key 120, x 40 and y
        // 0, which cuts out the middle 120x120.
        val key = source.width.coerceAtMost(source.height)
        val x = (source.width - key) / 2
        val y = (source.height - key) / 2
        val squared = Bitmap.createBitmap(source, x, y, key, key)
        var result = pool[key, key, Bitmap.Config.ARGB_8888]
        val canvas = Canvas(result)
        val paint = Paint()
        // The shader fills only the drawn circle with the square's pixels.
        paint.shader = BitmapShader(
            squared,
            Shader.TileMode.CLAMP,
            Shader.TileMode.CLAMP
        )
        paint.isAntiAlias = true
        // Centre and radius are both key/2, so the circle touches all four sides of the square.
        val r = key / 2f
        canvas.drawCircle(r, r, r, paint)
        return result
    }
}
