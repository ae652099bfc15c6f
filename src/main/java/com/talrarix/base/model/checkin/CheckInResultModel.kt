/*
 * Holds one check-in result as a serializable record of mostly nullable strings covering flight,
 * route, seat, passenger and boarding details. Its computed members turn those raw fields into
 * display text. Airport lines combine a reference-data lookup with the terminal, and the flight
 * line is assembled piece by piece with icons. No member caches anything, so every getter
 * recomputes from the constructor fields on each access.
 */
package com.talrarix.base.model.checkin

import app.reference.ReferenceDataFacade
import app.util.DateUtils
import app.util.dpToPxInt as dpToPx
import app.util.SpannedTextFactory
import app.util.getCompanyIconResId
import app.booking3.AppTypeManager
import com.talrarix.base.R
import java.io.Serializable
import java.util.HashMap

data class CheckInResultModel(
        val birthday: String? = null,
        val carrCompanyCode: String? = null,
        val cardID: String? = null,
        val hostNum: String? = null,
        val speicialSvc: String? = null,
        val dst: String? = null,
        val org: String? = null,
        val boardingTime: String? = null,
        val lang: String? = null,
        val tourToTime: String? = null,
        val mobileType: String? = null,
        val version: String? = null,
        val realTourIndex: String? = null,
        val passengerEnName: String? = null,
        val airlineCode: String? = null,
        val isECSeat: String? = null,
        val arriveDate: String? = null,
        val seatNO: String? = null,
        val cabinType: String? = null,
        val user_id: String? = null,
        val cardLevel: String? = null,
        val tourDate: String? = null,
        val index: String? = null,
        val status: String? = null,
        val carrFlightNO: String? = null,
        val code: String? = null,
        val tKTNumber: String? = null,
        val asrSeat: String? = null,
        val cardAirline: String? = null,
        val companyCode: String? = null,
        val ip: String? = null,
        val ediFlag: String? = null,
        val tourIndex: String? = null,
        val flag: String? = null,
        val vsnrFlag: String? = null,
        val flightNO: String? = null,
        val appVersion: String? = null,
        val flightDate: String? = null,
        val uuid: String? = null,
        val mobile_ip: String? = null,
        val boardingGateNumber: String? = null,
        val tourFromTime: String? = null,
        val userInfo1: Int = 0,
        val fromTerminal: String? = null,
        val toTerminal: String? = null,
        val formatTime: String? = null,
        val unPayFlag: String? = null,
        val isValidate: String? = null,
        val unPayList: HashMap<String, String>? = null,
        val passengers: List<CheckInBPPassengerModel>? = null,
        val tFlag: String? = null,
        val isInter: String? = null,
        val fltTime: String? = null,
        val flightModelURL: String? = null,
        val ifChd: String? = null,
        val addFellowTip: String? = null,
        val tourClass: String? = null,
        val splitNum: String? = null,
        val planeStyle: String? = null,
        val mealDes: String? = null,
        val planeSizeName: String? = null,
        val planeCompanyName: String? = null,
        val netFlag: String? = null,
        val cabin: String? = null,
        val cabinName: String? = null,
        val cabinNameNew: String? = null,
        val baggageAllowance: String? = null
) : Serializable {

    // Only the exact value "Y" counts as true; "y", "N" or null all give false.
    val isAddFellowTip: Boolean
        get() = addFellowTip == "Y"


    /**
     * 到达机场
     */
    fun getArrivalAirPortText(): String {
        // The terminal is appended straight after the looked-up name with no separator, so a
        // toTerminal of "T2" yields the name followed directly by "T2", and a null terminal adds
        // nothing.
        val airPortName = ReferenceDataFacade.getAirPortName2(dst)
        return airPortName + if(toTerminal == null) "" else toTerminal
    }

    /**
     * 出发机场
     */
    fun getDepartureAirPortText(): String {
        // Mirrors the arrival text, using the origin code and the departure terminal instead.
        val airPortName = ReferenceDataFacade.getAirPortName2(org)
        return airPortName + if (fromTerminal == null) "" else fromTerminal
    }


    val flightInfoText: CharSequence
        get() {
            // Each setText and setDrawableRes call below adds to the same builder, so the order of
            // the blocks is the order in which segments appear on screen.
            val builder = SpannedTextFactory.create("image")
            // The icon size is 16dp in the elder app and 12dp otherwise, converted to whole pixels
            // so every icon in the line shares one size.
            val iconSize = dpToPx(if (AppTypeManager.isElderApp()) 16 else 12).toInt()
            builder.setDrawableRes(getCompanyIconResId(companyCode), true, iconSize)
            builder.setText(" ")
            builder.setText(carrFlightNO ?: "")
            // Only the values "W" and "I" add a wifi segment, each with its own drawable; any
            // other value, including null, adds none.
            if ("W" == netFlag) {//机上上网
                builder.setText(" ")
                builder.setText("wifi")
                        .setDrawableRes(R.drawable.air_transport_blue_wifi, true, iconSize)
            } else if ("I" == netFlag) {//机上上网
                builder.setText(" ")
                builder.setText("wifi")
                        .setDrawableRes(R.drawable.icon_blue_wifi, true, iconSize)
            }
            // The cabin name takes priority, so cabinNameNew shows only when cabinName is null or
            // empty, and at most one cabin segment appears.
            if (!cabinName.isNullOrEmpty()) {
                builder.setText(" | ").setText(cabinName)
            } else if (!cabinNameNew.isNullOrEmpty()) {
                builder.setText(" | ").setText(cabinNameNew)
            }
            // This segment appears when either the company name or the style is non-empty, and a
            // missing one becomes an empty string. For example, company "X", style null and size
            // "M" give " | X(M)".
            if (!(planeCompanyName.isNullOrEmpty() && planeStyle.isNullOrEmpty())) {
                builder.setText(" | ").setText(planeCompanyName ?: "").setText(planeStyle ?: "")
                if (!planeSizeName.isNullOrEmpty()) {
                    builder.setText("(").setText(planeSizeName).setText(")")
                }
            }
            if (!mealDes.isNullOrEmpty()) {
                builder.setText(" | ").setText(mealDes)
            }
            // The baggage segment adds a package icon, then a space, then the allowance text.
            if (!baggageAllowance.isNullOrEmpty()) {
                builder.setText(" | ")
                builder.setText("package").setDrawableRes(R.drawable.icon_package_smaller)
                        .setText(" " + (baggageAllowance ?: "")).build()
            }
            // This build produces the returned text, and it runs again on every read of the
            // property.
            return builder.build()
        }

    // Formats flightDate together with its weekday each time the property is read.
    val ticketDateText: String
        get() = DateUtils.formatDateWithWeekday(flightDate)
}
