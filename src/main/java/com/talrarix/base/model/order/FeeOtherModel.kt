/*
 * Serializable name and description row with an adjustable text color.
 */
package com.talrarix.base.model.order

import androidx.annotation.ColorInt
import app.util.getColor
import com.talrarix.base.R
import java.io.Serializable

class FeeOtherModel(var name: String, var desc: CharSequence) : Serializable {

    /**
     * Each instance starts from getColor(R.color.text_3); assign it to override.
     */
    @ColorInt
    var descColor: Int = getColor(R.color.text_3)
}
