/*
 * Shows a list of flight rows built from string-keyed maps, with the arrival city, planned times,
 * weather, dates and a status badge for each. Rows whose isAirportInfoShow value is "1" get a
 * trailing arrow and open an airport screen when tapped. That screen receives a map made from the
 * row's arrival airport, departure date, terminal and flight type.
 */
package com.zalnolia.talrarix.obterix.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.obterix.activity.ObteRixAirportActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlightDynMoreAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
    private String keyword;

    public FlightDynMoreAdapter(@Nullable List<Map<String, Object>> data, String keyword) {
        super(R.layout.item_flight_more, data);
        this.keyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        String flt = StringUtils2.toSafeString(item.get("fltStatusFlag"));
        // The arrival city name is looked up from the app config using the flightArr value.
        // tv_l_time1 shows the arrival plan and tv_l_time2 shows the departure plan.
        helper.setText(R.id.tv_arrive_city, AppConfigHolder.getAppConfig().getCityName(StringUtils2.toSafeString(item.get("flightArr"))))
                .setText(R.id.tv_l_time1, StringUtils2.toSafeString(item.get("arrTimePlanAllDes")))
                .setText(R.id.tv_l_time2, StringUtils2.toSafeString(item.get("depTimePlanAllDes")))
                .setText(R.id.tv_flight_num, StringUtils2.toSafeString(item.get("XXX")))
                .setText(R.id.tv_arrive_on_time, StringUtils2.toSafeString(item.get("arrivateTimeStatus")))
                .setText(R.id.tv_arrive_time, StringUtils2.toSafeString(item.get("arrivateTime")));
        TextView tv_weather = helper.getView(R.id.tv_weather);
        // tv_weather is passed in together with the weather description, and the method's returned
        // text becomes tv_city.
        helper.setText(R.id.tv_city, FlightTextUtils.updateWeatherView(mContext, tv_weather, StringUtils2.toSafeString(item.get("flightArrWeatherDes"))));
        // Removes every "C" from the low and high values and joins them, so "18C" and "25C" become
        // "18/25℃".
        helper.setText(R.id.tv_temperature, StringUtils2.toSafeString(item.get("flightArrLWeather")).replace("C", "")
                + "/" + StringUtils2.toSafeString(item.get("flightArrHWeather")).replace("C", "") + "℃");//气温

        helper.setText(R.id.tv_depart_date, StringUtils2.toSafeString(item.get("departTime")));
        helper.setText(R.id.tv_new_date, StringUtils2.toSafeString(item.get("dstDate")));
        helper.setText(R.id.tv_old_date, StringUtils2.toSafeString(item.get("orgDate")));
        // Both branches set the arrow and the listener explicitly, so a recycled row never keeps
        // the previous item's arrow or its tap action.
        if ("1".equals(StringUtils2.toSafeString(item.get("isAirportInfoShow")))) {
            TextView tv_temperature = helper.getView(R.id.tv_temperature);
            tv_temperature.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_r_arrow, 0);
            helper.getView(R.id.cl_bg).setOnClickListener(v -> {
                openAirportActivity(item, v);
            });
        } else {
            TextView tv_temperature = helper.getView(R.id.tv_temperature);
            tv_temperature.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            helper.getView(R.id.cl_bg).setOnClickListener(null);
        }

        // Only the flags "97", "93" and "0" show the badge, each with its own text and background.
        // Any other value, including an empty string, hides it.
        switch (flt) {
            case "97":
                helper.setText(R.id.tv_state, mContext.getString(R.string.flight_dynamics_not_lock));
                helper.setVisible(R.id.tv_state, true);
                helper.getView(R.id.tv_state).setBackgroundResource(R.drawable.shape_flight_dyn_arr);
                break;
            case "93":
                helper.setText(R.id.tv_state, mContext.getString(R.string.flight_dynamics_lock));
                helper.setVisible(R.id.tv_state, true);
                helper.getView(R.id.tv_state).setBackgroundResource(R.drawable.shape_flight_dyn_land);
                break;
            case "0":
                helper.setText(R.id.tv_state, mContext.getString(R.string.dynamics_land));
                helper.getView(R.id.tv_state).setBackgroundResource(R.drawable.shape_flight_dyn_land);
                helper.setVisible(R.id.tv_state, true);
                break;
            default:
                helper.setVisible(R.id.tv_state, false);
                break;
        }
    }

    /**
     * The date sent here comes from departDate, while the row itself shows departTime.
     */
    private void openAirportActivity(Map item, View view) {
        Map<String, Object> data = new HashMap<>();
        data.put("airport", StringUtils2.toSafeString(item.get("flightArr")));
        data.put("date", StringUtils2.toSafeString(item.get("departDate")));//出发
        data.put("terminal", StringUtils2.toSafeString(item.get("flightHTerminal")));
        data.put("flightType", StringUtils2.toSafeString(item.get("flightType")));
        // The airport screen is started from the adapter's context, not from the tapped view.
        ObteRixAirportActivity.start(mContext, data);
    }
}
