/*
 * Sets all four margins of a view and requests layout, but does nothing when the view's layout
 * params lack margin support.
 */
package app.util

import android.view.View
import android.view.ViewGroup

object ViewMarginHelper {
    fun setMargins2(v: View, left: Int, top: Int, right: Int, bottom: Int) {
        if (v.layoutParams is ViewGroup.MarginLayoutParams) {
            val params = v.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(left, top, right, bottom)
            v.requestLayout()
        }
    }
}
