/*
 * List adapter that fills the shared detail row layout from raw reply maps. bindView tells
 * award-ticket rows from correction rows by the flightDate key and passes the date, title, sign,
 * miles and flight text to bindRow. The static helpers let other adapters produce the same row
 * format, and showDate is also used by the account adapters.
 */
package com.neu.airchina.mileage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.database.AirportManager;
import com.zalnolia.talrarix.R;

import java.util.List;
import java.util.Map;

/**
 * 里程明细列表（奖励免票、里程补登）：一行一条记录，显示日期、航线或原因、加减的里程和航班舱位。
 * 其余明细页的适配器也用这里的 bindRow 和 showDate 填充同样的条目布局。
 */
public class MileageDetailAdapter extends BaseListAdapter<Map<String, Object>> {

    public MileageDetailAdapter(Context context, List<Map<String, Object>> dataList, int layoutId) {
        super(context, dataList, layoutId);
    }

    @Override
    protected void bindView(ViewHolder holder, Map<String, Object> item) {
        // Only award-ticket rows carry flightDate. Any other map is treated as a correction.
        if (item.containsKey("flightDate")) {
            // 奖励免票：航班兑换，扣减里程
            bindRow(holder, showDate(item.get("flightDate")), cityPath(context, item.get("origination"), item.get("destination")),
                    "-", StringUtil.valueOf(item.get("miles")),
                    flight(item.get("airlineCode"), item.get("flightNum"), item.get("bookingClass")));
        } else {
            // 里程补登：原因与补登的里程
            String miles = "";
            // The type checks let a correction with missing or odd points data show empty miles
            // instead of throwing during binding.
            Object points = item.get("listOfCrmLoyCorrectionPoints");
            if (points instanceof Map) {
                Object list = ((Map<?, ?>) points).get("crmLoyCorrectionPoints");
                if (list instanceof List && !((List<?>) list).isEmpty() && ((List<?>) list).get(0) instanceof Map) {
                    miles = StringUtil.valueOf(((Map<?, ?>) ((List<?>) list).get(0)).get("miles"));
                }
            }
            bindRow(holder, showDate(item.get("transactionDate")), StringUtil.valueOf(item.get("reason")), "+", miles, "");
        }
    }

    /**
     * 填充一行：flight 为空时不显示航班舱位
     */
    static void bindRow(ViewHolder holder, String date, String title, String plusMinus, String miles, String flight) {
        ((TextView) holder.getView(R.id.tv_mileage_date)).setText(date);
        ((TextView) holder.getView(R.id.tv_mileage_title)).setText(title);
        ((TextView) holder.getView(R.id.tv_mileage)).setText(plusMinus + miles);
        TextView flightView = holder.getView(R.id.tv_mileage_cabin);
        flightView.setText(flight);
        flightView.setVisibility(TextUtils.isEmpty(flight) ? View.GONE : View.VISIBLE);
    }

    /**
     * 服务器的日期 MM/dd/yyyy（可带时间）显示为 yyyy-MM-dd，其他格式原样显示
     */
    static String showDate(Object value) {
        // The date text is cut at the first space, so a time part is dropped. For example,
        // "MM/dd/yyyy HH:mm" becomes "MM/dd/yyyy" and then "yyyy-MM-dd".
        String text = StringUtil.valueOf(value).split(" ")[0];
        String[] parts = text.split("/");
        // Text without exactly three '/' parts, such as an already dashed date, is returned as it
        // is.
        return parts.length == 3 ? parts[2] + "-" + parts[0] + "-" + parts[1] : text;
    }

    /**
     * Builds the route title as the two city names joined by a dash.
     */
    static String cityPath(Context context, Object from, Object to) {
        AirportManager manager = AirportManager.getInstance(context);
        return manager.getCityName(StringUtil.valueOf(from)) + "-" + manager.getCityName(StringUtil.valueOf(to));
    }

    /**
     * 航班号与舱位，如 "CA-1234 F"
     */
    static String flight(Object airlineCode, Object flightNo, Object cabin) {
        // Each part goes through StringUtil.valueOf, so a missing part leaves its gap between the
        // separators.
        return StringUtil.valueOf(airlineCode) + "-" + StringUtil.valueOf(flightNo) + " " + StringUtil.valueOf(cabin);
    }
}
