/*
 * Binds each free-baggage entry into a list row with two texts: a route line and the allowance
 * text. The route line joins the origin and destination city names, then adds the flight number
 * and the cabin description with its cabin code only when they are non-empty. The allowance text
 * is either plain or bold, underlined and clickable, which opens the baggage dialog. Rows are
 * reused, so each branch sets both the text and the movement method.
 */
package com.talrarix.elder.ticketbook.adapter

import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.talrarix.elder.R
import com.talrarix.elder.common.model.ticketbook.TicketECabinModel
import com.talrarix.elder.dialog.extrapkg.ui.DialogPkg
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.reference.ReferenceDataFacade
import app.util.SpannedTextFactory

class TicketEPkgAdapter(
    list: List<TicketECabinModel.TicketEFreePkgModel>?,
    val mActivity: AppCompatActivity
) : BaseQuickAdapter<TicketECabinModel.TicketEFreePkgModel, BaseViewHolder>(R.layout.item_epkg_detail, list) {
    override fun convert(baseViewHolder: BaseViewHolder, ticketFreePkgModel: TicketECabinModel.TicketEFreePkgModel) {
        val number = baseViewHolder.getView<TextView>(R.id.tv_pkg_number)
        val title = baseViewHolder.getView<TextView>(R.id.tv_city_title)

        val flightNo: String = ticketFreePkgModel.flightNo ?: ""
        val cabinDes: String = ticketFreePkgModel.cabinDes ?: ""
        val cabin: String = ticketFreePkgModel.cabin ?: ""
        val cityFacade = ReferenceDataFacade
        val orgCity: String = cityFacade.getCityNameByPar(ticketFreePkgModel.org) ?: ""
        val dstCity: String = cityFacade.getCityNameByPar(ticketFreePkgModel.dst) ?: ""
        // For example, cities "A" and "B", an empty flight number, cabin description "Eco" and
        // cabin "Y" give "A - B | Eco(Y)"; missing city names leave just " - ".
        val text: String =
            "${orgCity} - ${dstCity}" +
            (if (flightNo.isNotEmpty()) " | $flightNo" else "") +
            (if (cabinDes.isNotEmpty()) " | ${cabinDes}($cabin)" else "")

        val pkgUrl: String = ticketFreePkgModel.freeBaggageAllow ?: ""
        if (ticketFreePkgModel.isShowPkgDialog) {
            // A ClickableSpan only gets taps while the TextView has a LinkMovementMethod, so it is
            // set before the span text.
            number.movementMethod = LinkMovementMethod.getInstance()
            number.text = SpannedTextFactory
                .create(pkgUrl)
                .setUnderline()
                .setBold()
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The link shows freeBaggageAllow but opens freeBaggageAllowUrl, which
                        // must be non-null here or the tap throws.
                        DialogPkg.show(mActivity, ticketFreePkgModel.freeBaggageAllowUrl!!)
                    }
                })
                .build()
        } else {
            // Clears any link handling left over from an earlier binding of this reused view.
            number.movementMethod = null
            number.text = pkgUrl
        }
        title.text = text
    }
}
