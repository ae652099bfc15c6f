/*
 * Binds each HomeTravelModel into one row of the home travel timeline. Each row gets a
 * date-and-time label, airline icon, timeline connectors, check-in status colour, broadcast and
 * baggage prompts, code-share text and shadow overlay. The row's position among getItems() picks
 * the connector drawables, so the first and last rows look different. Clicks on the boarding-pass
 * button go through the adapter's child-click mechanism with the row's data and index.
 */
package com.talrarix.elder.home.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.VBAdapter
import com.talrarix.elder.R
import com.talrarix.elder.common.model.travel.HomeTravelModel
import com.talrarix.elder.databinding.ItemEHomeTravelBinding
import app.reference.ReferenceDataFacade
import app.util.DateUtils
import app.util.SpannedTextFactory
import app.util.dpToPxInt as dpToPx
import app.util.getColor
import app.util.getCompanyIconDrawable
import app.util.getString2
import java.text.SimpleDateFormat

class EHomeTravelAdapter : VBAdapter<HomeTravelModel, ItemEHomeTravelBinding>() {
    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    override fun ItemEHomeTravelBinding.bindItem(holder: RecyclerHolder, data: HomeTravelModel, index: Int) {
        travelModel = data
        // travelDate is read as yyyy-MM-dd and rewritten with the localized mm_dd pattern; a null
        // conversion result becomes an empty string.
        var format = DateUtils.getFormat("yyyy-MM-dd")
        var format2 = SimpleDateFormat(getString2(R.string.mm_dd))
        val travelDate = (DateUtils.convertDateFormat(data.travelDate, format, format2)) ?: ""
        // From a value shaped "yyyy-MM-dd HH:mm" this keeps only the hour and minute; the result
        // can be null.
        val travelTime = DateUtils.reformatDate("yyyy-MM-dd HH:mm", "HH:mm", data.travelDate)
        // The airline icon is drawn at a fixed 16dp by 16dp.
        tlTicketNumber.startIcon = getCompanyIconDrawable(data.AIRLINECODE)
        tlTicketNumber.startWidth = dpToPx(16).toInt()
        tlTicketNumber.startHeight = dpToPx(16).toInt()
        // Builds one spanned label of the date, a space and the time, then applies a relative size
        // of 0.78 and the text_60 colour.
        tvTravelDate.text = SpannedTextFactory.create(travelDate)
            .setText(" ")
            .setText(travelTime)
            .setRelativeSize(0.78f)
            .setForegroundColor(getColor(R.color.text_60))
            .build()
        // The label is hidden if either the date part or the time part is missing.
        tvTravelDate.visibility = if (travelDate.isEmpty() || travelTime == null || travelTime.isEmpty()) View.GONE else View.VISIBLE


        tvFlightDuration.text = ""

        // The first row has no line above it and uses the first point style; every later row shows
        // the top line.
        if (index == 0) {
            viewTop.visibility = View.GONE
            viewPoint.setBackgroundResource(R.drawable.bg_e_home_travel_point_1)
        } else {
            viewTop.visibility = View.VISIBLE
            viewPoint.setBackgroundResource(R.drawable.bg_e_home_travel_point_2)
        }
        // Only the last row gets the closing line drawable.
        if (index == getItems().size - 1) {
            viewBottom.setBackgroundResource(R.drawable.bg_e_home_travel_line_2)
        } else {
            viewBottom.setBackgroundResource(R.drawable.bg_e_home_travel_line_1)
        }

        //值机状态
        // A fresh, unshared copy of the layout's background, so rows keep their own colours.
        tvCheckInStatus.background = tvCheckInStatus.context.getDrawable(R.drawable.bg_e_home_travel_check_in_status)?.mutate()
        (tvCheckInStatus.background as GradientDrawable).apply {
            // An unparseable or absent colour string leaves the layout's background colour in
            // place.
            try{
                setColor(Color.parseColor(data.COLOR))
            }catch (e: Exception) {
                // 颜色无法解析时保留原背景色
            }
            tvCheckInStatus.background = this
        }

        //值机 按钮
        val container = btnBoardingPass
        // Registers the boarding-pass button as a child click target, passing this row's data and
        // index to the listener.
        addChildClickListener(holder, container.id, data, index)

        //广播提示
        speechView.setSpeechText(data.OLDVERSIONBROADCASTMSG)

        //行李指引提示
        promptView.promptContent = data.BAGGAGEGUIDEPROMPTPEK

        //代码共享
        if (data.carrierFlightNumber.isNullOrEmpty()){
            tvCodeShare.visibility = View.GONE
            tvCodeShareDesc.visibility = View.GONE
        } else {
            tvCodeShare.visibility = View.VISIBLE
            tvCodeShareDesc.visibility = View.VISIBLE

            val companyName = ReferenceDataFacade.getCompanyShortName(data.CARRIERAIRLINECODE)
            // The description combines the carrier's short company name, looked up from its
            // airline code, with the carrier flight number.
            tvCodeShareDesc.text =  holder.getFormattedString(R.string.order_code_share_desc, companyName, data.carrierFlightNumber)
        }

        //遮罩层,是否显示CheckIn

        viewShadow.visibility = if (data.checkInVisibility == View.GONE) View.INVISIBLE else View.VISIBLE
    }
}
