/*
 * Builds seat bitmaps for a seat map from a status string, either by scaling a drawable resource
 * to a target width or by drawing a rounded, stroked GradientDrawable in given colors. Both paths
 * store results in one shared LRU cache, so a repeated request with the same key returns the
 * cached Bitmap while it is still cached. createSeatStatusBitmap and getSeatBitmap pick the path
 * for each status.
 */
package seat.draw

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.FloatRange
import androidx.collection.LruCache
import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.scale
import app.util.ColorHelper
import app.util.dpToPxInt
import com.talrarix.base.R

/**
 *  座位共用颜色
 */
object SeatBitmapUtil {

    /**
     * sizeOf reports each bitmap's byteCount, so the 4 MiB limit applies to pixel memory rather
     * than to the number of entries.
     */
    private val bitmapCache = object : LruCache<String, Bitmap>(4 * 1024 * 1024) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
    }

    @JvmStatic
    private fun loadScaledDrawable(view: View, @DrawableRes resId: Int, targetWidth: Float): Bitmap {
        // The key includes the target width, so each size of one resource is cached separately.
        val key = "SEAT-$resId-$targetWidth"
        bitmapCache.get(key)?.let { return it }

        val original = BitmapFactory.decodeResource(view.resources, resId)
        // One factor scales both sides to keep the aspect ratio: a 96x120 image with targetWidth
        // 48 gives scale 0.5 and a 48x60 bitmap.
        val scale = targetWidth / original.width
        val scaled = original.scale(
            (original.width * scale).toInt(),
            (original.height * scale).toInt()
        )
        bitmapCache.put(key, scaled)
        return scaled
    }

    @JvmStatic
    fun View.createSeatBitmap(
        @ColorInt color: Int,
        @ColorInt textColor: Int,
        size: Float,
        radius: Float = size / 8
    ): Bitmap {

        val cacheKey = "SEAT-$color-$textColor-$size"

        bitmapCache.get(cacheKey)?.let {
            return it
        }

        val dr = GradientDrawable()
        // The 21 dp square is the base for scaling and is also the bitmap size when size is not
        // positive.
        dr.setSize(
            this.dpToPxInt(21, context).toInt(),
            this.dpToPxInt(21, context).toInt()

        )
        try {
            // Stroke width is a twentieth of size, truncated: size 60 gives 3 px.
            dr.setStroke((size / 20.0F).toInt(), textColor)
        } catch (e: Exception) {
            Log.d("SeatUtil", e.message.toString())
        }
        dr.cornerRadius = radius
        dr.setColor(color)

        // The drawable is square, so scaling by size / intrinsicWidth makes both sides about size
        // pixels.
        val bitmap = if (size > 0) {
            val scale = size / dr.intrinsicWidth
            dr.toBitmap(
                width = (dr.intrinsicWidth * scale).toInt(),
                height = (dr.intrinsicHeight * scale).toInt(),

                )
        } else {
            dr.toBitmap()
        }

        bitmapCache.put(cacheKey, bitmap)
        return bitmap
    }

    @JvmStatic
    fun View.createSeatStatusBitmap(
        status: String?, color: String?, size: Float,
        @FloatRange(from = 0.0, to = 1.0) opacity: Float = 0.1F
    ): Bitmap {
        // Fixed statuses map to drawable resources or preset colors. CURRENT_SELECT and
        // LAST_SELECTED render alike, and an unknown or null status uses the passed color.
        return when (status) {
            "BUSINESS_SELECT" -> loadScaledDrawable(this, R.drawable.icon_seat_blue, size)
            "BUSINESS_UN_SELECT" -> loadScaledDrawable(this, R.drawable.icon_seat_normal, size)
            "BUSINESS_NOT_SELECT" -> loadScaledDrawable(this, R.drawable.icon_seat_gray, size)
            "CURRENT_SELECT" -> {
                val grayColor = Color.parseColor("#7EEC95")
                createSeatBitmap(grayColor, grayColor, size)
            }

            "UPGRADE_OLD_SEAT" -> loadScaledDrawable(this, R.drawable.upgrade_old_seat, size)
            "HAS_BEEN_SELECT" -> loadScaledDrawable(this, R.drawable.seat_has_been_select, size)
            "LAST_SELECTED" -> {
                val grayColor = Color.parseColor("#7EEC95")
                createSeatBitmap(grayColor, grayColor, size)
            }

            "UN_FREE_SELECT" -> {
                // White
                val white = Color.WHITE
                val graTextColor = Color.parseColor("#9292AF")
                createSeatBitmap(white, graTextColor, size)
            }

            "UN_PAY_SELECT" -> {
                // Color.parseColor throws on a null or malformed string, so the preset color is
                // used in that case.
                val color = try {
                    Color.parseColor(color)
                } catch (e: Exception) {
                    Color.parseColor("#9292AF")
                }
                // The fill is the parsed color at the given opacity, while the stroke keeps the
                // full color.
                val graColor = ColorHelper.withAlpha(color, opacity)
                createSeatBitmap(graColor, color, size)
            }

            "NOT_SELECT" -> {
                val graColor = Color.parseColor("#F4F4F5")
                createSeatBitmap(graColor, graColor, size)
            }

            else -> {
                val color = try {
                    Color.parseColor(color)
                } catch (e: Exception) {
                    Color.parseColor("#9292AF")
                }
                createSeatBitmap(color, color, size)
            }
        }
    }

    /**
     * Passes the default opacity of 0.1.
     */
    @JvmStatic
    fun View.getSeatBitmap(
        status: String?,
        color: String?,
        size: Float
    ): Bitmap = createSeatStatusBitmap(status, color, size)


}
