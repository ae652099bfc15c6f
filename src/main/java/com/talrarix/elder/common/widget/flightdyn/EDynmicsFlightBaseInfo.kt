/*
 * Fills a flight detail card from loosely typed string-keyed maps, and copies matching fields into
 * a speech model. Each bind method reads its keys with toString and an empty-string fallback, then
 * writes the values into the view binding. bindOtherFlightInfo can also build a list of airport
 * rows for the shared adapter, and hands it the city click listener at that moment. So
 * setOnStartCityEndCityClickListener has to be called before that bind. getFlightDetailsQryBean
 * reads the stored preceding flight, so bindPreFlight must run first.
 */
package com.talrarix.elder.common.widget.flightdyn

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import app.reference.ReferenceDataFacade
import app.ticket.ui.WeatherHelper
import app.util.DateUtils
import app.util.filterPlaceholder
import app.util.getColor
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseConstraintLayout
import com.talrarix.elder.common.model.flight_dynamics.ObteRixBean
import com.talrarix.elder.common.model.flight_dynamics.ObteRixDetailsSpeechModel
import com.talrarix.elder.databinding.ItemEFlgDynDetailsFlightBinding
import com.talrarix.elder.flight_dynamics.adapter.EFlightDynMoreAdapter

/**
 * 飞机动态信息
 */
class EDynmicsFlightBaseInfo(context: Context,attrs: AttributeSet?):BaseConstraintLayout<ItemEFlgDynDetailsFlightBinding>(context,attrs) {
    /**
     * Set only by bindFlightTimes. Like the other lateinit maps, reading it before its bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var item:Map<String, Any?>
       private set
    private val moreAdapter = EFlightDynMoreAdapter()
    /**
     * Set only by bindOtherFlightInfo. It holds that call's map until the next bind.
     */
    lateinit var otherFlightInfo: Map<String, Any?>
        private set
    /**
     * Set by bindPreFlight and read by getFlightDetailsQryBean. It is not read by
     * fillPreFlightSpeech, which takes its own map.
     */
    private lateinit var preFlight: Map<String, Any?>

    // 出发到达机场和城市的点击事件
    private var onStartCityEndCityClickListener: ((RecyclerHolder?, dataMap:Map<String, Any?>, position:Int?) -> Unit)? = null

    /**
     * Only stores the listener. It reaches the adapter only when bindOtherFlightInfo builds a
     * non-empty list, so setting it after that bind does not update the adapter.
     */
    fun setOnStartCityEndCityClickListener(listener: (RecyclerHolder?, Map<String, Any?>, Int?) -> Unit) {
        onStartCityEndCityClickListener = listener
    }


    /**
     * 绑定飞机的其他信息,包括登机口,到达口等图
     *
     */
    fun bindOtherFlightInfo(otherFlightInfo: Map<String, Any?>,  filterState:String?,speechModel:ObteRixDetailsSpeechModel ) {
        this.otherFlightInfo = otherFlightInfo
        // 值机柜台
        binding.tvCheckinGate.text = otherFlightInfo["ckiCounter"]?.toString()?:""
        binding.tvCheckinGateOther.text = otherFlightInfo["ckiGage"]?.toString()?:""
        // 登机口
        binding.tvBoardGate.text = otherFlightInfo["gate"]?.toString()?:""  // 登机口可点击
        // 有登机口地图时加下划线
        val gateMapUrl=otherFlightInfo["gateMapUrl"]?.toString()?:""
        // The underline is set with a map and cleared without one, so it follows each bind.
        if (!TextUtils.isEmpty(gateMapUrl)) {
            binding.tvBoardGate.paint.flags = binding.tvBoardGate.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        } else {
            // Clearing only the underline bit keeps any other paint flags already on the text.
            binding.tvBoardGate.paint.flags = binding.tvBoardGate.paint.flags and Paint.UNDERLINE_TEXT_FLAG.inv()
        }
        binding.tvBoardGateOther.text = otherFlightInfo["aircraftStopOut"]?.toString()?:""
        // 行李转盘
        binding.tvArrPackage.text = otherFlightInfo["baggage"]?.toString()?:""
        // 到达口
        binding.tvArrGate.text = otherFlightInfo["flightArrPort"]?.toString()?:""
        binding.tvArrGateOther.text =  otherFlightInfo["aircraftStopIN"]?.toString()?:""
        // 温度
        binding.tvDepTemp.text = (otherFlightInfo["flightDepLWeather"]?.toString()?:"").replace("C","")+"/"+(otherFlightInfo["flightDepHWeather"]?.toString()?:"").replace("C","")+"℃"
        binding.tvArrTemp.text = (otherFlightInfo["flightArrLWeather"]?.toString()?:"").replace("C","")+"/"+(otherFlightInfo["flightArrHWeather"]?.toString()?:"").replace("C","")+"℃"


        // 出发天气描述
        val flightDepWeatherDes1 = otherFlightInfo["flightDepWeatherDes"]?.toString()?:""
        // The same description string feeds both the text label and the span set on the weather
        // icon view.
        binding.tvDepTianqi.text = WeatherHelper.getWeatherDescription(context,flightDepWeatherDes1)
        binding.ivDepTianqi.text=WeatherHelper.buildWeatherSpan(flightDepWeatherDes1)
        // 到达天气描述
        val flightArrWeatherDes1=otherFlightInfo["flightArrWeatherDes"]?.toString()?:""
        binding.tvArrTianqi.text = WeatherHelper.getWeatherDescription(context,flightArrWeatherDes1)
        binding.ivArrTianqi.text = WeatherHelper.buildWeatherSpan(flightArrWeatherDes1)
        // Airport codes are resolved to names through ReferenceDataFacade. The terminal, after
        // filterPlaceholder, is appended in the next lines, and the same joined strings are reused
        // as row headers below.
        val startAirport = ReferenceDataFacade.getAirPortName2(otherFlightInfo["flightDep"]?.toString() ?: "")
        val endAirport = ReferenceDataFacade.getAirPortName2(otherFlightInfo["flightArr"]?.toString() ?: "")
        binding.tvDepAirport.text = startAirport+ filterPlaceholder(otherFlightInfo["flightTerminal"]?.toString()?:"")
        binding.tvArrAirport.text = endAirport+ filterPlaceholder(otherFlightInfo["flightHTerminal"]?.toString()?:"")
        // 间隔信息
        val beanList: ArrayList<Any> = ArrayList()
        // A missing key gives null and an empty list. A value that is not a list makes this cast
        // throw ClassCastException.
        val arrAirPortInfos = otherFlightInfo["arrAirportInfos"] as MutableList<Any>?
        if (arrAirPortInfos != null) {
            beanList.addAll(arrAirPortInfos)
        }
        // The row list and status text are built only when there is at least one arrival-airport
        // entry. Otherwise the recycler, tvDistance and linePreFlightInfo are left as they were.
        if (beanList.size>0) {

            // The arrival header goes after the entries and the departure header is inserted at
            // index 0. The row order is departure, entries, arrival, so two entries give four
            // rows.
            val arrBean = mutableMapOf(
                "EFlightDynMoreAdapter_TYPE"  to "0",
                "EFlightDynMoreAdapter_0_CONTENT" to  endAirport + filterPlaceholder(
                    otherFlightInfo["flightHTerminal"]?.toString() ?: ""
                ),
                "EFlightDynMoreAdapter_0_CONTENT_ABLE" to (otherFlightInfo["isAirportInfoShow_Arr"]?.toString() ?: "")
            )

            beanList.add(arrBean)

          val dependBean=  mutableMapOf(
              "EFlightDynMoreAdapter_TYPE" to "0",
              "EFlightDynMoreAdapter_0_CONTENT" to  startAirport + filterPlaceholder(
                  otherFlightInfo["flightTerminal"]?.toString() ?: ""
              ),
              "EFlightDynMoreAdapter_0_CONTENT_ABLE" to (otherFlightInfo["isAirportInfoShow_Dep"]?.toString() ?: "")
            )
            beanList.add(0, dependBean)
            binding.recycleViewFlightDyn.visibility = VISIBLE
            // The cast assumes every element is a map. The header maps are, and the entries are
            // assumed to be.
            @Suppress("UNCHECKED_CAST")
            moreAdapter.setData(beanList as List<Map<String, Any>>)
            moreAdapter.setOnStartCityEndCityClickListener(onStartCityEndCityClickListener)
            // The layout manager and adapter are reassigned on every bind that has rows. setData
            // has already replaced the adapter's list.
            binding.recycleViewFlightDyn.layoutManager = LinearLayoutManager(context)
            binding.recycleViewFlightDyn.adapter = moreAdapter
            val state = StringBuffer()
          // Joins each row's fltStatus with "/". Header rows have no fltStatus and add empty
          // segments, so one entry with status "Delayed" yields "/Delayed/".
          for(i in 0..(beanList.size-1)){
                if (i != 0) {
                    state.append("/")
                }
                val beanT = beanList[i]
              // A non-map entry would throw here.
              val airPortInfoBeans = (beanT as Map<String, Any?>)
                val fltStatus1 = airPortInfoBeans["fltStatus"]?.toString()?:""
                state.append(fltStatus1)
            }
            binding.tvDistance.text = state.toString()
            binding.linePreFlightInfo.visibility = VISIBLE
        }

        // Names come from the displayed text, so they include the terminal suffix. They, and the
        // fields below, are copied whether or not rows were built.
        speechModel.flightDepName=binding.tvDepAirport.text.toString()
        speechModel.flightArrName=binding.tvArrAirport.text.toString()
        speechModel.ckiCounter=otherFlightInfo["ckiCounter"]?.toString()?:""
        speechModel.gate=otherFlightInfo["gate"]?.toString()?:""
        speechModel.baggage=otherFlightInfo["baggage"]?.toString()?:""
        speechModel.flightArrPort=otherFlightInfo["flightArrPort"]?.toString()?:""
        speechModel.CheckinGateOther=otherFlightInfo["ckiGage"]?.toString()?:""
        speechModel.BoardGateOther=otherFlightInfo["aircraftStopOut"]?.toString()?:""
        speechModel.ArrGateOther=otherFlightInfo["aircraftStopIN"]?.toString()?:""
    }





    /**
     * 设置当前飞机的前序信息
     */
    fun bindPreFlight(preFlight: Map<String, Any?>) {
        this.preFlight = preFlight
        binding.tvPreFlightNo.text = preFlight["flightNo"]?.toString()?:""        // 航班号
        // 航班号城市信息
        val startCity = ReferenceDataFacade.getCityNameByPar(preFlight["flightDep"]?.toString()?:"")
        val endCity = ReferenceDataFacade.getCityNameByPar(preFlight["flightArr"]?.toString()?:"")
        // Shows the two resolved city names as "(start - end)". An unresolved code shows whatever
        // getCityNameByPar returns.
        binding.tvPreFlightCity.text = "("+startCity+" - "+endCity+")"        // 航班号和城市信息
        binding.tvPreFlightState.text = preFlight["flightStatus"]?.toString()?:""
        binding.tvPreFlightState.visibility = VISIBLE
        val flightStatusFlag = preFlight["flightStatusFlag"]?.toString()?:""

        // Colours the status by flag. "0", "97" and "93" share one colour, and "1", "3" and "5"
        // each get their own. "2" and "4" share another. Any other value, including a missing flag
        // (""), falls to the else colour.
        when(flightStatusFlag){
            "0"->{
                binding.tvPreFlightState.setTextColor(getColor(R.color.color_ffc704))
            }

            "97"->{
                binding.tvPreFlightState.setTextColor(getColor(R.color.color_ffc704))
            }
            "93"->{
                binding.tvPreFlightState.setTextColor(getColor(R.color.color_ffc704))
            }

            "1"->{
                binding.tvPreFlightState.setTextColor(getColor(R.color.color_ff4555))
            }

            "2"->{
                binding.tvPreFlightState.setTextColor(getColor(R.color.color_4d7eff))
            }
            "3"->{
                binding.tvPreFlightState.setTextColor(getColor(R.color.color_ff9600))
            }

            "4"->{
                binding.tvPreFlightState.setTextColor(getColor(R.color.color_4d7eff))
            }

            "5"->{
                binding.tvPreFlightState.setTextColor(getColor(R.color.color_2cc779))
            }
            else->{
                binding.tvPreFlightState.setTextColor(getColor(R.color.color_ebedf3))
            }
        }
        // The preceding-flight views are made visible on each bind, and nothing in this class
        // hides them again.
        binding.tvPreFlightCity.visibility = VISIBLE
        binding.tvPreFlightNo.visibility = VISIBLE
        binding.tvPreFlightTitle.visibility = VISIBLE
    }

    /**
     * Marks the speech model as having a preceding flight and copies its number and status. It
     * does not touch the stored preFlight.
     */
    fun fillPreFlightSpeech(preFlight: Map<String, Any?>, speechModel:ObteRixDetailsSpeechModel) {
        speechModel.showPre=true
        // The lambda is invoked at once, so this is the same as assigning the expression directly.
        speechModel.preFlightNO={ preFlight["flightNo"]?.toString()?:"" }()
        speechModel.preFlightStatus = preFlight["flightStatus"]?.toString()?:""
    }


    /**
     * 绑定航班起降时间信息
     */
    fun bindFlightTimes(item: Map<String, Any?>) {
        // The whole card becomes visible only once times are bound.
        this.visibility = VISIBLE
        this.item =item
        binding.tlFlightStatus.setTitleText(  item["departTimeStatus"]?.toString()?:"")
        binding.tlFlightStatus.setTextText(  item["arrivateTimeStatus"]?.toString()?:"")
        binding.tvStartTime.text=item["departTime"]?.toString()?:""
        binding.tvEndTime.text=item["arrivateTime"]?.toString()?:""
        binding.tlPlanTime.setTitleText(item["depTimePlanAllDes"]?.toString()?:"")
        binding.tlPlanTime.setTextText(item["arrTimePlanAllDes"]?.toString()?:"")
        // The day-offset label is derived by DateUtils from the departure and arrival date
        // strings, each defaulting to empty.
        binding.tvTravelDetailsDay.text=DateUtils.describeDayDifference(context,item["departDate"]?.toString()?:"",item["arrivateDate"]?.toString()?:"")
        binding.tvStartLocalTime.text=item["depDate"]?.toString()?:""
        binding.tvEndLocalTime.text=item["dstDate"]?.toString()?:""
    }

    /**
     * 填充语音模型信息
     */
    fun fillFlightTimesSpeech(item: Map<String, Any?>, speechModel:ObteRixDetailsSpeechModel) {
        speechModel.depTimePlan= item["departTimeStatus"]?.toString()?:""
        speechModel.departTime=item["departTime"]?.toString()?:""
        speechModel.arrTimePlan=item["arrivateTimeStatus"]?.toString()?:""
        speechModel.arrivateTime=item["arrivateTime"]?.toString()?:""
        // The flight number is read from key "flightNO" in the times map.
        speechModel.flightNO=item["flightNO"]?.toString()?:""
    }

    /**
     * Returns the single adapter instance, which holds whatever list the last bind with rows gave
     * it.
     */
    fun getEFlightDynMoreAdapter(): EFlightDynMoreAdapter {
        return moreAdapter
    }


    /**
     * 获取前序航班的动态查询参数
     */
    fun getFlightDetailsQryBean(): ObteRixBean {
        // Builds the query for the preceding flight. companyId is always empty, and the other
        // fields come from preFlight with empty fallbacks. It throws if bindPreFlight has not run.
        val bean = ObteRixBean()
        bean.companyId = ""
        bean.flightNum = preFlight["flightNo"]?.toString()?:""
        bean.org = preFlight["flightDep"]?.toString()?:""
        bean.dst = preFlight["flightArr"]?.toString()?:""
        bean.date = preFlight["flightDate"]?.toString()?:""
        return bean
    }
}
