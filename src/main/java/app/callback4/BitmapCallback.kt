/*
 * Single-method callback that receives a Bitmap once it is ready.
 */
package app.callback4

import android.graphics.Bitmap

fun interface BitmapCallback {
    fun onBitmapReady(bitmap: Bitmap)
}
