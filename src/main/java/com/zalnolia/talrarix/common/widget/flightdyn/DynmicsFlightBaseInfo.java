/*
 * Fills a flight-status card from loosely typed maps, in three independent parts. bindPreFlight
 * shows the preceding flight and colours its status. bindFlightTimes shows planned and actual
 * times and makes the card visible. bindFlightDetails shows counters, gates, weather, airports and
 * any list of other flights. Each bind stores its map in a field, and getFlightDetailsQryBean,
 * getItem and getOtherFlightInfo hand that data back to callers; scalar map values are read
 * through StringUtils2.toSafeString before use.
 */
package com.zalnolia.talrarix.common.widget.flightdyn;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.ContextExtensionsKtKt;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.constraintlayout.BaseConstraintLayout;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.obterix.adapter.FlightDynMoreAdapter;
import com.zalnolia.talrarix.model.ObteRixModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynmicsFlightBaseInfo extends BaseConstraintLayout {

    @BindView(R.id.tv_pre_flight_no)
    TextView tv_pre_flight_no;//上一航班信息航班号
    @BindView(R.id.tv_pre_flight_state)
    TextView tv_pre_flight_state;//上一航班状态

    @BindView(R.id.tv_pre_flight_city)
    TextView tv_pre_flight_city;//上一航班出发地目的地城市名称

    @BindView(R.id.group_flight_list)
    Group group_flight_list;//当前存在多个航班是 显示隐藏tv_distance
    @BindView(R.id.tv_distance)
    public TextView tv_distance;//多个航班拼提示语

    @BindView(R.id.group_pre_flight)
    Group group_pre_flight;//前序航班数据，及连续飞行数据
    @BindView(R.id.tv_start_city)
    TextView tv_start_city;//始发城市
    @BindView(R.id.tv_end_city)
    TextView tv_end_city;//到达城市

    @BindView(R.id.tv_start_state)
    public TextView tv_start_state;
    @BindView(R.id.tv_start_time)
    public TextView tv_start_time;

    @BindView(R.id.tv_end_state)
    public TextView tv_end_state;
    @BindView(R.id.tv_end_time)
    public TextView tv_end_time;

    @BindView(R.id.tv_dep_temp)
    TextView tv_dep_temp;//出发地温度
    @BindView(R.id.tv_dep_tianqi)
    TextView tv_dep_tianqi;//出发地天气
    @BindView(R.id.iv_dep_tianqi)
    TextView iv_dep_tianqi;
    @BindView(R.id.tv_dep_airport)
    AirTextView tv_dep_airport;//出发机场

    @BindView(R.id.tv_arr_temp)
    TextView tv_arr_temp;
    @BindView(R.id.tv_arr_tianqi)
    TextView tv_arr_tianqi;
    @BindView(R.id.iv_arr_tianqi)
    TextView iv_arr_tianqi;
    @BindView(R.id.tv_arr_airport)
    AirTextView tv_arr_airport;


    @BindView(R.id.tv_checkin_gate)
    AirTextView tv_checkin_gate;//值机柜台
    @BindView(R.id.tv_checkin_gate_other)
    AirTextView tv_checkin_gate_other;//值机机位
    @BindView(R.id.tv_board_gate)
    AirTextView tv_board_gate;//登机口
    @BindView(R.id.tv_board_gate_other)
    AirTextView tv_board_gate_other;//登机机位
    @BindView(R.id.tv_arr_package)
    AirTextView tv_arr_package;//行李转盘
    @BindView(R.id.tv_arr_gate)
    AirTextView tv_arr_gate;//到达口
    @BindView(R.id.tv_arr_gate_other)
    AirTextView tv_arr_gate_other;//到达机位


    @BindView(R.id.recycle_view_flight_dyn)
    RecyclerView recycle_view_flight_dyn;

    @BindView(R.id.tv_travel_details_day)
    TextView tv_travel_details_day;//出发日期
    @BindView(R.id.tv_start_plan_time)
    public TextView tv_start_plan_time;//计划起飞时间
    @BindView(R.id.tv_start_local_time)
    TextView tv_start_local_time;//起飞当地时间
    @BindView(R.id.tv_end_plan_time)
    public TextView tv_end_plan_time;//计划降落时间
    @BindView(R.id.tv_end_local_time)
    TextView tv_end_local_time;//降落当地时间
    @BindView(R.id.tv_flight_time)
    public TextView tv_flight_time;//飞行时间



    /**
     * 上一航班信息
     */
    private Map<String, Object> preFlightInfo;

    /**
     * 航班信息map
     */
    private Map<String, Object> flightItem;

    /**
     * Holds the map last passed to bindFlightDetails; getOtherFlightInfo creates and stores an
     * empty one if none was bound.
     */
    private Map<String, Object> otherFlightInfo;

    public DynmicsFlightBaseInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynmicsFlightBaseInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dynmics_flight_base_info;
    }

    /**
     * 绑定上一航班数据
     *
     * @param flight flight
     */
    public void bindPreFlight(Map<String, Object> flight) {
        // Stored for getFlightDetailsQryBean, which reads this map, so this method has to run
        // before it.
        preFlightInfo = flight;
        tv_pre_flight_no.setText(StringUtils2.toSafeString(flight.get("flightNo")));
        // City names are looked up from the departure and arrival codes and shown as "(org -
        // dst)".
        String org = AppConfigHolder.getAppConfig().getCityNameByPar(StringUtils2.toSafeString(flight.get("flightDep")));
        String dst = AppConfigHolder.getAppConfig().getCityNameByPar(StringUtils2.toSafeString(flight.get("flightArr")));
        tv_pre_flight_city.setText("(" + org + " - " + dst + ")");
        tv_pre_flight_state.setText(StringUtils2.toSafeString(flight.get("flightStatus")));
        group_pre_flight.setVisibility(View.VISIBLE);
        // Flags are compared as strings, and several share a colour: for example "2" and "4" both
        // use flight_post_delay. Any flag not listed falls through to color_9214b4.
        switch (StringUtils2.toSafeString(flight.get("flightStatusFlag"))) {
            case "93":
            case "97":
            case "0":
                tv_pre_flight_state.setTextColor(ContextExtensionsKtKt.getAppColor(R.color.flight_post_plna));
                break;
            case "1":
                tv_pre_flight_state.setTextColor(ContextExtensionsKtKt.getAppColor(R.color.flight_post_take_on));
                break;
            case "2":
            case "4":
                tv_pre_flight_state.setTextColor(ContextExtensionsKtKt.getAppColor(R.color.flight_post_delay));
                break;
            case "3":
                tv_pre_flight_state.setTextColor(ContextExtensionsKtKt.getAppColor(R.color.flight_post_reach));
                break;
            case "5":
                tv_pre_flight_state.setTextColor(ContextExtensionsKtKt.getAppColor(R.color.flight_post_back_up));
                break;
            default:
                tv_pre_flight_state.setTextColor(ContextExtensionsKtKt.getAppColor(R.color.color_9214b4));
                break;
        }
    }

    /**
     * 绑定当前航班时间数据
     *
     * @param item item
     */
    public void bindFlightTimes(Map<String, Object> item) {
        // Only this bind makes the card visible, so a card given only preceding-flight or detail
        // data keeps its earlier visibility.
        setVisibility(VISIBLE);
        flightItem = item;
        tv_start_state.setText(StringUtils2.toSafeString(item.get("departTimeStatus")));
        tv_end_state.setText(StringUtils2.toSafeString(item.get("arrivateTimeStatus")));
        tv_start_time.setText(StringUtils2.toSafeString(item.get("departTime")));
        tv_end_time.setText(StringUtils2.toSafeString(item.get("arrivateTime")));
        tv_start_plan_time.setText(StringUtils2.toSafeString(item.get("depTimePlanAllDes")));
        tv_end_plan_time.setText(StringUtils2.toSafeString(item.get("arrTimePlanAllDes")));
        // The day text comes from DateUtils.formatDayDifference applied to the departure and
        // arrival dates, not from a single field.
        tv_travel_details_day.setText(DateUtils.formatDayDifference(getContext(), StringUtils2.toSafeString(item.get("departDate")), StringUtils2.toSafeString(item.get("arrivateDate"))));
        tv_start_local_time.setText(StringUtils2.toSafeString(item.get("depDate")));
        tv_end_local_time.setText(StringUtils2.toSafeString(item.get("dstDate")));
    }

    /**
     * 将上一航班数据转换成航班动态的bean
     *
     * @return ObteRixBean
     */
    public ObteRixModel.ObteRixBean getFlightDetailsQryBean() {
        // Builds the query from the preceding flight, not the current one. The company id is an
        // empty string, and number, origin, destination and date come from preFlightInfo.
        ObteRixModel.ObteRixBean detailsQry = new ObteRixModel.ObteRixBean();
        detailsQry.setCompanyId("");
        detailsQry.setFlightNum(StringUtils2.toSafeString(preFlightInfo.get("flightNo")));
        detailsQry.setOrg(StringUtils2.toSafeString(preFlightInfo.get("flightDep")));
        detailsQry.setDst(StringUtils2.toSafeString(preFlightInfo.get("flightArr")));
        detailsQry.setDate(StringUtils2.toSafeString(preFlightInfo.get("flightDate")));
        return detailsQry;
    }

    public Map<String, Object> getItem() {
        // When nothing is bound, a new empty map is returned on each call and not stored, so
        // writes to it are lost; getOtherFlightInfo stores the map it creates instead.
        return flightItem == null ? new HashMap<>() : flightItem;
    }

    public Map<String, Object> getOtherFlightInfo() {
        if (otherFlightInfo == null) {
            otherFlightInfo = new HashMap<>();
        }
        return otherFlightInfo;
    }

    /**
     * 绑定航班相关数据
     *
     * @param flight flight
     */
    public void bindFlightDetails(Map<String, Object> flight, String switchState) {
        // Replaces any map that getOtherFlightInfo created earlier.
        otherFlightInfo = flight;
        tv_checkin_gate.setText(StringUtils2.toSafeString(flight.get("ckiCounter")));
        tv_checkin_gate_other.setText(StringUtils2.toSafeString(flight.get("ckiGage")));
        tv_board_gate.setText(StringUtils2.toSafeString(flight.get("gate")));
        // The underline is applied only when a gate map URL is present, and removed for a later
        // bind without one. It is added to the paint's other flags.
        if (!TextHelper.isBlankOrNull(StringUtils2.toSafeString(flight.get("gateMapUrl")))) {
            tv_board_gate.getPaint().setFlags(tv_board_gate.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        } else {
            tv_board_gate.getPaint().setFlags(tv_board_gate.getPaint().getFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }
        tv_board_gate_other.setText(StringUtils2.toSafeString(flight.get("aircraftStopOut")));
        tv_arr_package.setText(StringUtils2.toSafeString(flight.get("baggage")));
        tv_arr_gate.setText(StringUtils2.toSafeString(flight.get("flightArrPort")));
        tv_arr_gate_other.setText(StringUtils2.toSafeString(flight.get("aircraftStopIN")));

        // Every "C" is removed from the low and high values and one ℃ is appended; for example
        // "12C" and "20C" give "12/20℃".
        tv_dep_temp.setText(StringUtils2.toSafeString(flight.get("flightDepLWeather")).replace("C", "") + "/" + StringUtils2.toSafeString(flight.get("flightDepHWeather")).replace("C", "") + "℃");
        tv_arr_temp.setText(StringUtils2.toSafeString(flight.get("flightArrLWeather")).replace("C", "") + "/" + StringUtils2.toSafeString(flight.get("flightArrHWeather")).replace("C", "") + "℃");

        String depWeatherDes = StringUtils2.toSafeString(flight.get("flightDepWeatherDes"));
        // The same description string drives both the text label and the span in the icon view.
        tv_dep_tianqi.setText(FlightTextUtils.getWeatherDescription(getContext(), depWeatherDes));
        iv_dep_tianqi.setText(FlightTextUtils.buildWeatherSpan(depWeatherDes));

        String arrWeatherDes = StringUtils2.toSafeString(flight.get("flightArrWeatherDes"));
        tv_arr_tianqi.setText(FlightTextUtils.getWeatherDescription(getContext(), arrWeatherDes));
        iv_arr_tianqi.setText(FlightTextUtils.buildWeatherSpan(arrWeatherDes));

        String org = AppConfigHolder.getAppConfig().getAirPortName2(StringUtils2.toSafeString(flight.get("flightDep")));
        String dst = AppConfigHolder.getAppConfig().getAirPortName2(StringUtils2.toSafeString(flight.get("flightArr")));

        // The terminal goes after a space through TextHelper.prefixSpace, and the same text fills
        // both the header city and the airport row.
        tv_start_city.setText(org + TextHelper.prefixSpace(StringUtils2.toSafeString(flight.get("flightTerminal"))));
        tv_dep_airport.setText(org + TextHelper.prefixSpace(StringUtils2.toSafeString(flight.get("flightTerminal"))));

        tv_end_city.setText(dst + TextHelper.prefixSpace(StringUtils2.toSafeString(flight.get("flightHTerminal"))));
        tv_arr_airport.setText(dst + TextHelper.prefixSpace(StringUtils2.toSafeString(flight.get("flightHTerminal"))));

        // The arrow is added only for "1" and is not removed here, so rebinding with another value
        // leaves an earlier arrow in place.
        if ("1".equals(StringUtils2.toSafeString(flight.get("isAirportInfoShow_Dep")))) {
            tv_start_city.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_flight_dyn_down, 0);
        }
        if ("1".equals(StringUtils2.toSafeString(flight.get("isAirportInfoShow_Arr")))) {
            tv_end_city.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_flight_dyn_down, 0);
        }

        // The value is cast to a list of maps. A null or empty list skips the block, leaving the
        // group visibility, the adapter and tv_distance as they were.
        List<Map<String, Object>> arrAirportInfos = (List<Map<String, Object>>) flight.get("arrAirportInfos");
        if (arrAirportInfos != null && arrAirportInfos.size() > 0) {//有更多航班
            group_flight_list.setVisibility(View.VISIBLE);
            // switchState is used only by this adapter.
            recycle_view_flight_dyn.setAdapter(new FlightDynMoreAdapter(arrAirportInfos, switchState));
            // Joins each entry's fltStatus with "/" between entries: three entries with statuses
            // a, b and c give "a/b/c", with no leading or trailing slash.
            StringBuffer flightInfoBuffer = new StringBuffer();
            for (int i = 0; i < arrAirportInfos.size(); i++) {
                if (i != 0) {
                    flightInfoBuffer.append("/");
                }
                flightInfoBuffer.append(StringUtils2.toSafeString(arrAirportInfos.get(i).get("fltStatus")));
            }
            tv_distance.setText(flightInfoBuffer.toString());
        }
    }

}
