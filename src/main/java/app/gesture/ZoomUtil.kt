/*
 * Checks that help zoom setup validate zoom levels and scale types, and read pointer indexes from
 * touch actions.
 */
package app.gesture

import android.view.MotionEvent
import android.widget.ImageView

internal object ZoomUtil {

    fun checkZoomLevels(minZoom: Float, midZoom: Float, maxZoom: Float) {
        // require throws IllegalArgumentException unless the order is strict: 1, 1.75, 3 passes,
        // but 2, 2, 3 fails.
        require(minZoom < midZoom) {
            "Minimum zoom has to be less than Medium zoom. " + "Call setMinimumZoom() with a more appropriate value"
        }
        require(midZoom < maxZoom) {
            "Medium zoom has to be less than Maximum zoom. " + "Call setMaximumZoom() with a more appropriate value"
        }
    }

    fun hasDrawable(imageView: ImageView): Boolean {
        return imageView.drawable != null
    }

    fun isSupportedScaleType(scaleType: ImageView.ScaleType?): Boolean {
        if (scaleType == null) {
            return false
        }

        // Null returns false, MATRIX throws, and every other type is accepted.
        when (scaleType) {
            ImageView.ScaleType.MATRIX -> {
                throw IllegalStateException("Matrix scale type is not supported")
            }
            else -> {}
        }

        return true
    }

    fun getPointerIndex(action: Int): Int {
        // For example an action of 0x0106 (ACTION_POINTER_UP for the second finger) gives index 1.
        return (action and MotionEvent.ACTION_POINTER_INDEX_MASK) shr
                MotionEvent.ACTION_POINTER_INDEX_SHIFT
    }
}
