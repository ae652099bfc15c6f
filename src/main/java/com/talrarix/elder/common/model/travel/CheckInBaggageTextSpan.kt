/*
 * A clickable text span that can only be built inside this module and ignores clicks.
 */
package com.talrarix.elder.common.model.travel

import android.text.style.ClickableSpan
import android.view.View

class CheckInBaggageTextSpan internal constructor() : ClickableSpan() {
    override fun onClick(widget: View) {
        // Clicks do nothing
    }
}
