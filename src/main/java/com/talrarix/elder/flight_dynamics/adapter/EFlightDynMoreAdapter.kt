/*
 * Shows a flight's route as one list of map rows of two kinds: airport rows, drawn as a timeline
 * with top and bottom connector lines, and flight detail rows with times, gate, weather and a
 * status tag. getItemType reads the "EFlightDynMoreAdapter_TYPE" key to pick the view type.
 * onCreateHolder inflates the matching binding and wraps it into the holder, and onBindHolder
 * casts getTag back to that binding, so the two branches must stay in step. Airport row clicks go
 * to the listener set through setOnStartCityEndCityClickListener. Detail rows may instead open
 * EObteRixAirportActivity with query parameters.
 */
package com.talrarix.elder.flight_dynamics.adapter

import android.text.TextUtils
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.talrarix.base.common.recycler.RecyclerAdapter
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.elder.R
import com.talrarix.elder.databinding.ItemEFlgDynOtherFlightInfoBinding
import com.talrarix.elder.databinding.ItemEFlgDynOtherFlightInfoStartendBinding
import com.talrarix.elder.flight_dynamics.ui.EObteRixAirportActivity
import app.reference.ReferenceDataFacade
import app.util.inflater
import app.ticket.ui.WeatherHelper

class EFlightDynMoreAdapter : RecyclerAdapter<Map<String, Any>, RecyclerHolder>() {

    companion object {
        /**
         * View type for airport rows. Every other row gets type 1, the flight detail layout.
         */
        private const val TYPE_START_END = 0
    }

    /**
     * Receives the clicked holder, the row map and its adapter position. While this is null, taps
     * on enabled airport rows do nothing.
     */
    private var onStartCityEndCityClickListener: ((RecyclerHolder?, Map<String, Any?>, Int?) -> Unit)? = null

    fun setOnStartCityEndCityClickListener(listener: ((RecyclerHolder?, Map<String, Any?>, Int?) -> Unit)?) {
        onStartCityEndCityClickListener = listener
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerHolder {
        // The branch must agree with getItemType: only TYPE_START_END gets the airport layout, and
        // any other value falls back to the detail layout.
        val vb = if (viewType == TYPE_START_END) {
            ItemEFlgDynOtherFlightInfoStartendBinding.inflate(parent.inflater, parent, false)
        } else {
            ItemEFlgDynOtherFlightInfoBinding.inflate(parent.inflater, parent, false)
        }
        // The binding is passed along with the root view because onBindHolder later reads it back
        // through getTag and casts it to the layout class.
        return RecyclerHolder.wrap(vb.root, vb)
    }

    override fun getItemType(item: Map<String, Any>, position: Int): Int {
        // A missing key or null value becomes "", which selects type 1. Because the value goes
        // through toString, both the string "0" and the number 0 give TYPE_START_END.
        val type: String = item["EFlightDynMoreAdapter_TYPE"]?.toString() ?: ""
        //0起降机场 1航班明细
        return if (TextUtils.equals("0", type)) {
            TYPE_START_END
        } else {
            1
        }
    }

    override fun onBindHolder(holder: RecyclerHolder, item: Map<String, Any>, position: Int) {
        holder.let {
            if (it.itemViewType == TYPE_START_END) {
                val vb = it.getTag() as ItemEFlgDynOtherFlightInfoStartendBinding
                // Only adapter position 0 is drawn as the start of the timeline, with its line
                // going down and a dark gray point. Every later airport row shows only the line
                // coming from above.
                if (position == 0){
                    vb.viewLineTop.isVisible = false
                    vb.viewLineBottom.isVisible = true
                    //颜色
                    vb.viewPoint.setBackgroundResource(R.drawable.point_e_dark_gray)
                }else{
                    vb.viewLineTop.isVisible = true
                    vb.viewLineBottom.isVisible = false
                }
                vb.tvAirportName.text = item["EFlightDynMoreAdapter_0_CONTENT"]?.toString() ?: ""
                // Only the flag "1" shows the arrow and makes the row tappable. Any other value,
                // including a missing one, clears the arrow and the listener, so a recycled holder
                // does not keep the previous row's click.
                val ContentAble = item["EFlightDynMoreAdapter_0_CONTENT_ABLE"]?.toString() ?: ""
                if (TextUtils.equals("1", ContentAble)) {
                    vb.imgArrowRight.isVisible = true
                    // The lambda captures the holder, the row map and the position as they were at
                    // bind time.
                    vb.root.setOnClickListener { _ -> onStartCityEndCityClickListener?.invoke(it, item, position) }
                } else {
                    vb.imgArrowRight.isVisible = false
                    vb.root.setOnClickListener(null)
                    // View.setOnClickListener marks the view clickable even when it is given null,
                    // so clickability has to be switched off afterwards.
                    vb.root.isClickable = false
                }
            } else {
                bindOtherFlightInfo(it, it.getTag() as ItemEFlgDynOtherFlightInfoBinding, item)
            }
        }

    }

    /**
     * Fills a detail row from the map, showing "" for any missing or null key. The temperature
     * text strips "C" from both values and adds ℃: "12C" and "20C" give "12/20℃", and two missing
     * values give "/℃".
     */
    private fun bindOtherFlightInfo(
        holder: RecyclerHolder,
        vb: ItemEFlgDynOtherFlightInfoBinding,
        item: Map<String, Any>
    ) {
        //航班状态标记
        val fltStatusFlag: String = item["fltStatusFlag"]?.toString() ?: ""
        // The airport name is looked up from the flightArr code through
        // ReferenceDataFacade.getAirPortName2.
        vb.tvStartCity.text = ReferenceDataFacade.getAirPortName2(item["flightArr"]?.toString() ?: "")
        vb.tvStartItem.text = item["arrTimePlanAllDes"]?.toString() ?: ""
        vb.tvToItem.text = item["depTimePlanAllDes"]?.toString() ?: ""
        //登机口
        vb.tvDengjikouTag.text = item["XXX"]?.toString() ?: ""
        vb.tvZhijiGuitai.text = item["arrivateTimeStatus"]?.toString() ?: ""
        vb.tvGuitai.text = item["arrivateTime"]?.toString() ?: ""
        vb.tvTianqi.text = WeatherHelper.getWeatherDescription(holder.context, item["flightArrWeatherDes"]?.toString() ?: "")
        vb.tvTianqiContent.text = "${(item["flightArrLWeather"]?.toString() ?: "").replace("C", "")}/${(item["flightArrHWeather"]?.toString() ?: "").replace("C", "")}℃"
        //发出时间
        vb.tvBoadingGateNum.text = item["departTime"]?.toString() ?: ""
        vb.tvStartLocal.text = item["dstDate"]?.toString() ?: ""
        vb.tvEndLocal.text = item["orgDate"]?.toString() ?: ""

        //是否展示跳转机场三字码接口
        if("1" == (item["isAirportInfoShow"]?.toString() ?: "")){
            vb.tvTianqiContent.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.icon_e_arrow_right_gray,0)
            vb.clFlyDynDetails.setOnClickListener {
                // Each parameter falls back to "" when its key is missing: airport comes from
                // flightArr, date from departDate, terminal from flightHTerminal, and flightType
                // from its own key.
                val queryParams: HashMap<String, String> = hashMapOf()
                //机场三字码
                queryParams.put("airport", item["flightArr"]?.toString() ?: "")
                queryParams.put("date", item["departDate"]?.toString() ?: "")
                queryParams.put("terminal", item["flightHTerminal"]?.toString() ?: "")
                queryParams.put("flightType", item["flightType"]?.toString() ?: "")
                EObteRixAirportActivity.start(holder.context, queryParams)
            }
        }

        //航班状态标记
        when (fltStatusFlag) {
            "0" -> {
                // fltStatusFlag "0" shows the diversion tag and "93" the return tag, both on a red
                // background. "97" shows the stay tag on orange. Any other value hides the tag.
                vb.tvFlightDynMoreTag.text = holder.context.getString(R.string.diversion)
                vb.tvFlightDynMoreTag.isVisible = true
                vb.tvFlightDynMoreTag.setBackgroundResource(R.drawable.bg_e_travel_list_red)
            }

            "93" -> {
                vb.tvFlightDynMoreTag.text = holder.context.getString(R.string.flight_retrun)
                vb.tvFlightDynMoreTag.isVisible = true
                vb.tvFlightDynMoreTag.setBackgroundResource(R.drawable.bg_e_travel_list_red)
            }

            "97" -> {
                vb.tvFlightDynMoreTag.text = holder.context.getString(R.string.stay)
                vb.tvFlightDynMoreTag.isVisible = true
                vb.tvFlightDynMoreTag.setBackgroundResource(R.drawable.bg_e_travel_list_orange)
            }
            else -> {vb.tvFlightDynMoreTag.isVisible = false}
        }
    }

}
