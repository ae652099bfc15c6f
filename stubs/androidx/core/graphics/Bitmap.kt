// Stand-in for the Bitmap extensions of androidx.core's core-ktx.
package androidx.core.graphics

import android.graphics.Bitmap

/** A copy of the bitmap scaled to the given size. */
fun Bitmap.scale(width: Int, height: Int, filter: Boolean = true): Bitmap =
    Bitmap.createScaledBitmap(this, width, height, filter)
