/*
 * Builds one-line spanned flight summaries with SpannedTextFactory: an airline icon, then the
 * flight code, then optional segments that each start with " | ". buildFlightText reads a
 * refund-record FlightModel and returns the text. bindDetailText takes separate fields, writes the
 * result into a TextView and attaches clickable spans for the aircraft intro and the electronic
 * baggage. The order of the checks fixes the order of the segments, and each part is appended only
 * when its field is non-empty.
 */
package app.booking

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.util.dpToPxInt
import app.util.SpannedTextFactory
import app.util.getCompanyIconResId
import com.talrarix.elder.R
import com.talrarix.elder.common.model.refund.RefundRecordDetailsModel

/**
 * 航班信息文本绘制格式化工具
 */
object FlightInfoFormatter {

    /**
     * 构建航班信息文本（带图标版本）
     */
    fun buildFlightText(
        flightModel: RefundRecordDetailsModel.FlightModel
    ): CharSequence {
        // Starts with the airline icon at 18 dp, then a space; the icon lookup runs even when
        // airlineCode is null or empty.
        val tminalSpan = SpannedTextFactory.FACTORY.create("image")
            .setDrawableRes(getCompanyIconResId(flightModel.airlineCode), true, flightModel.dpToPxInt(18).toInt())
            .setText(" ")
        if (!flightModel.airlineCode.isNullOrEmpty()) {
            tminalSpan.setText(flightModel.airlineCode)
        }
        // Airline code and flight number are appended with no gap between them, so "AB" and "1234"
        // give "AB1234".
        if (!flightModel.flightNumber.isNullOrEmpty()) {
            tminalSpan.setText(flightModel.flightNumber)
        }
        if (!flightModel.netFlag.isNullOrEmpty()) {
            // Only "W" and "I" add a wifi icon, each with its own drawable; any other flag adds
            // nothing.
            if ("W" == flightModel.netFlag) {
                tminalSpan.setText(" ")
                    .setText("wifi")
                    .setDrawableRes(R.drawable.air_transport_blue_wifi, true)
            } else if ("I" == flightModel.netFlag) {
                tminalSpan.setText(" ")
                    .setText("wifi")
                    .setDrawableRes(R.drawable.icon_blue_wifi, true)
            }
        }
        if (!flightModel.cabinName.isNullOrEmpty()) {
            tminalSpan.setText(" | ")
                .setText(flightModel.cabinName)
        }
        // The plane part appears when either company or style is set, and a missing one becomes
        // empty. For example, company "P" with a null style gives " | P", and size "L" then adds
        // "(L)".
        if (!flightModel.planeCompanyName.isNullOrEmpty() || !flightModel.planeStyle.isNullOrEmpty()) {
            tminalSpan.setText(" | ")
            tminalSpan.setText(flightModel.planeCompanyName ?: "")
                .setText(flightModel.planeStyle ?: "")
            if (!flightModel.planeSizeName.isNullOrEmpty()) {
                tminalSpan
                    .setText("(")
                    .setText(flightModel.planeSizeName)
                    .setText(")")
            }
        }
        if (!flightModel.mealName.isNullOrEmpty()) {
            tminalSpan.setText(" | ")
                .setText(flightModel.mealName)
        }
        // The baggage text follows the baggage icon after a space, for example " | ", then the
        // icon, then " 20KG".
        if (flightModel.baggageAllowance?.isNotEmpty() == true) {
            tminalSpan.setText(" | ")
                .setText("package")
                .setDrawableRes(R.drawable.icon_e_baggage)
                .setText(" ${flightModel.baggageAllowance}")
                .build()
        }
        return tminalSpan.build()
    }

    /**
     * 绑定航班细节信息 + 飞机型号介绍链接
     */
    fun bindDetailText(
        activity: AppCompatActivity?,
        view: TextView?,
        companyCode: String?,
        airlineCode: String?,
        flightNumber: String?,
        cabin: String?,
        cabinDetail: String?,
        planeCompany: String?,
        planeStyle: String?,
        planeSize: String?,
        introPrefix: String?,
        introSuffix: String?,
        meal: String?,
        baggage: String?,
        ebagLabel: String?,
        ebagId: String?,
        ebagCode: String?,
        ebagType: String?,
    ) {
        if (view == null) {
            return
        }
        // The icon uses companyCode when it is set and falls back to airlineCode only when
        // companyCode is null or empty.
        val tminalSpan = if (!companyCode.isNullOrEmpty()) {
            SpannedTextFactory.FACTORY.create("image")
                .setDrawableRes(getCompanyIconResId(companyCode), true, this.dpToPxInt(18).toInt())
                .setText(" ")
        } else {
            SpannedTextFactory.FACTORY.create("image")
                .setDrawableRes(getCompanyIconResId(airlineCode), true, this.dpToPxInt(18).toInt())
                .setText(" ")
        }
        tminalSpan.setText(airlineCode)
        if (!flightNumber.isNullOrEmpty()) {
            tminalSpan.setText(flightNumber)
        }
        // Any cabin detail goes in brackets after the cabin: "Y" with "Economy" gives " |
        // Y(Economy)", and without a detail it gives just " | Y".
        if (!cabin.isNullOrEmpty()) {
            if (cabinDetail.isNullOrEmpty()) {
                tminalSpan.setText(" | $cabin")
            } else {
                tminalSpan.setText(" | $cabin($cabinDetail)")
            }
        }
        if (!(planeCompany.isNullOrEmpty() && planeStyle.isNullOrEmpty())) {
            tminalSpan.setText(" | ")
            // Company, style and size are joined into one appended string, so "P", "100" and "L"
            // give "P100(L)".
            if (planeSize.isNullOrEmpty()) {
                tminalSpan.setText((planeCompany ?: "") + (planeStyle ?: ""))
            } else {
                tminalSpan.setText((planeCompany ?: "") + (planeStyle ?: "") + "(${planeSize}" + ")")
            }
            // The intro link is attached only when a style is present, not for a company name
            // alone.
            if (!planeStyle.isNullOrEmpty()) {
                tminalSpan.setClickSpan(AircraftIntroSpan(view, introPrefix, introSuffix))
            }
        }
        if (!meal.isNullOrEmpty()) {
            tminalSpan.setText(" | $meal")
        }
        if (!baggage.isNullOrEmpty()) {
            tminalSpan.setText(" | $baggage")
        }
        if (!ebagLabel.isNullOrEmpty()) {
            tminalSpan.setText(" | ")
                .setText("image")
                .setDrawableRes(R.drawable.icon_e_baggage, true, this.dpToPxInt(18).toInt())
                .setText(" ")
                .setText(ebagLabel)
            // The baggage link needs the activity to show the dialog, plus both the code and the
            // id; otherwise the label is shown without a click action.
            if (activity != null && !ebagCode.isNullOrEmpty() && !ebagId.isNullOrEmpty()) {
                tminalSpan.setClickSpan(TicketEBagSpan(view, activity, ebagId, ebagCode, ebagType))
            }
        }
        view.text = tminalSpan.build()
        // LinkMovementMethod lets the TextView pass taps to the ClickableSpans; without it the
        // links would not respond.
        view.movementMethod = LinkMovementMethod.getInstance()
    }
}
