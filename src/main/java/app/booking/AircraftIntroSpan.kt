/*
 * Styles a stretch of text as an underlined link in the text_3 colour. On click it opens an in-app
 * web page built from the prefix and suffix, or shows an error toast when there is no prefix.
 */
package app.booking

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.ToastUtils
import com.talrarix.elder.R
import com.talrarix.elder.unility.web.ui.EWebViewActivity

/**
 * 飞机型号介绍 ClickableSpan
 */
class AircraftIntroSpan(
    private val view: TextView,
    private val introPrefix: String?,
    private val introSuffix: String?,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // Only the prefix decides which branch runs; a null suffix becomes empty, so prefix "p/"
        // alone opens "p/".
        if (!introPrefix.isNullOrEmpty()) {
            EWebViewActivity.startWithUrl(
                view.context,
                (introPrefix ?: "") + (introSuffix ?: ""),
                view.context.getString(R.string.aircraft_introduction)
            )
        } else {
            ToastUtils.showErrorToast(view.context.getString(R.string.cannot_get_model))
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ContextCompat.getColor(view.context, R.color.text_3)
        ds.isUnderlineText = true
    }
}
