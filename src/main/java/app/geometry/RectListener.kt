/*
 * Callback that hands implementers a Rect plus separate left and bottom integers.
 */
package app.geometry

import android.graphics.Rect

interface RectListener {
    fun onRectChanged(left: Int, bottom: Int, rect: Rect)
}
