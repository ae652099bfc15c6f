/*
 * Link span for electronic baggage: it draws the text underlined in text_3 and, on click, opens
 * the DialogPkg dialog on the given activity for the bag's id, code and type.
 */
package app.booking

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.talrarix.elder.R
import com.talrarix.elder.common.model.ticketbook.TicketEBagModel
import com.talrarix.elder.dialog.extrapkg.ui.DialogPkg

/**
 * 电子行李 ClickableSpan
 */
class TicketEBagSpan(
    private val view: TextView,
    private val activity: AppCompatActivity,
    private val ebagId: String?,
    private val ebagCode: String?,
    private val ebagType: String?,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // Null fields are passed as empty strings, so the dialog always receives non-null values
        // in TicketEBagModel.
        DialogPkg.show(activity, TicketEBagModel(ebagId ?: "", ebagCode ?: "", ebagType ?: ""))
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ContextCompat.getColor(view.context, R.color.text_3)
        ds.isUnderlineText = true
    }
}
