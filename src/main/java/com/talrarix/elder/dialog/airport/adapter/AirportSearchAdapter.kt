/*
 * Shows search results, one row per AirPortModel, and reports taps through the lambda passed in. A
 * row whose par has seven or more characters is treated as a city with several airports. Its par
 * is split on '|', and each part is looked up through ReferenceDataFacade and added as its own
 * tappable sub-row. The main line then shows the city name plus the all-airports text. All other
 * rows show a single entry, and setTypeLabel styles the type badge in both cases.
 */
package com.talrarix.elder.dialog.airport.adapter

import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.reference.ReferenceDataFacade
import com.talrarix.base.model.common.AirPortModel
import com.talrarix.elder.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.unity3d.player.util.DisplayUtil

class AirportSearchAdapter(list: MutableList<AirPortModel>, mListener:(AirPortModel) ->Unit
) : BaseQuickAdapter<AirPortModel, BaseViewHolder>(R.layout.item_airport_esearch, list) {
    val listener:(AirPortModel) ->Unit =mListener



    override fun convert(helper: BaseViewHolder, item: AirPortModel) {
        val tvSearchType = helper.getView<TextView>(R.id.tv_search_type)
        val tv_default_city = helper.getView<TextView>(R.id.tv_default_city)
        val ll_airport_name = helper.getView<LinearLayout>(R.id.ll_airport_name)
        // View holders are recycled, so the sub-rows of a previous item are removed first to keep
        // them from piling up.
        ll_airport_name.removeAllViews()
        var city_airport = item.par
        var airPort_city = item.cityName
        // For example, par "AAA|BBB" has length 7 and splits into AAA and BBB, one sub-row each; a
        // three-letter par skips this branch.
        if (city_airport.length >= 7) {
            val airports =
                city_airport.split("\\|".toRegex()).toTypedArray()
            for (airport in airports) {
                val airportMap = ReferenceDataFacade.findAirportByPar(airport)
                val airportInfo =
                    String.format(mContext.getString(R.string.string_small_gray), airportMap.cityName, airport)

                val layout_airport = View.inflate(mContext, R.layout.layout_airport_esearch, null)
                val tv_airport_info = layout_airport.findViewById<TextView>(R.id.tv_airport_info)!!
                // A tap on a sub-row reports the looked-up airport, not the row's own item.
                layout_airport.setOnClickListener {
                    listener.invoke(airportMap)
                }
                ll_airport_name.addView(layout_airport)
                val layoutParams = tv_airport_info.layoutParams
                // Each inflated sub-row is fixed at 60dp high, converted to pixels for the current
                // screen density.
                layoutParams.height = DisplayUtil.dp2px(mContext, 60f)
                tv_airport_info.layoutParams = layoutParams
                tv_airport_info.text = Html.fromHtml(airportInfo)
            }
            val arrays = (item.findCode?.toString() ?: "").split("#".toRegex()).toTypedArray()
            airPort_city = airPort_city + mContext.getString(R.string.all_airport)
            // city_airport is replaced rather than appended to, so the joined codes leave the main
            // line and only the sixth '#' segment of findCode remains.
            city_airport = "   " + arrays[5]
            // Multi-airport rows get the city badge, and every other row gets the airport badge.
            setTypeLabel(tvSearchType, false)
        } else if ("1" == item.cityType) {
            val arrays = (item.findCode?.toString() ?: "").split("#".toRegex()).toTypedArray()
            city_airport = city_airport + "   " + arrays[5]
            setTypeLabel(tvSearchType, true)
            //搜索的是机场
        } else {
            setTypeLabel(tvSearchType, true)
        }

        val airPortInfo = String.format(mContext.getString(R.string.string_small_gray), airPort_city, city_airport)
        tv_default_city.text = Html.fromHtml(airPortInfo)
        // A tap on the main line reports the row item itself, whether it is a city or an airport.
        tv_default_city.setOnClickListener {
            listener.invoke(item)
        }

    }

    /**
     * Sets text, text color and background together, so a recycled badge never keeps the other
     * style.
     */
    private fun setTypeLabel(tv_search_type: TextView, isAirport: Boolean) {
        if (isAirport) {
            tv_search_type.setText(R.string.string_airport)
            tv_search_type.setTextColor(ContextCompat.getColor(mContext, R.color.color_green_37cfca))
            tv_search_type.setBackgroundResource(R.drawable.drawable_eblue_rect)
        } else {
            tv_search_type.text = mContext.getString(R.string.usa_city)
            tv_search_type.setTextColor(ContextCompat.getColor(mContext, R.color.edit_text_after_drak))
            tv_search_type.setBackgroundResource(R.drawable.drawable_black_rect)
        }
    }
}
