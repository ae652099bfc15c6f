/*
 * Lists flight segments, one row per segment, from maps with keys such as flightDep, flightArr and
 * flightNo. For each row, getView decides through isGo whether the segment is outbound, picks a
 * title from travelType and split, and builds the time texts with airport names from
 * AirportManager in the current language tag. The cabin text comes from the chosen go or back
 * cabin map, or else from the segment's classDesc. When a mileage listener is given, each row's
 * mileage view carries the segment's route, date and flight number as its tag for that listener to
 * read.
 */
package com.neu.airchina.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.neu.airchina.common.StringUtil;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.travel.LanguageUtil;
import com.zalnolia.talrarix.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 多段航线的航段列表，每行一个航段（日期、起降时间与机场、航班号、机型、舱位）。
 * 序号小于split的航段属于去程，其余属于返程；"moreTrip"行程按第几程显示。
 * 传入点击监听时每行显示里程查询，其tag为{出发, 到达, 日期, 航班号}。
 */
public class MultiPassAdapter extends BaseAdapter {

    private List<Map<String, Object>> data;
    private Context context;
    /** 去程航段数，之后为返程 */
    private int split;
    /** 选中的航段序号，-1为不选 */
    private int selectedPosition = -1;
    private String isDataMileage = "";
    private String ffType = "";
    private String goSearchId = "";
    private String travelType = "";
    private View.OnClickListener mileageListener;
    private String flag;
    private String cabinId;
    private boolean hasChooseCabin;
    private Map<String, Object> goCabin;
    private Map<String, Object> backCabin;

    /**
     * split is set to the list size, with no cabin and no selection, so segments without an
     * isGoTravel key all count as outbound.
     */
    public MultiPassAdapter(List data, Context context) {
        this(data, null, data == null ? 0 : data.size(), context, -1, "");
    }

    public MultiPassAdapter(List data, Map cabin, int split, Context context, int selectedPosition,
                            String travelType) {
        this.data = data == null ? new ArrayList<Map<String, Object>>() : data;
        this.context = context;
        this.split = split;
        this.selectedPosition = selectedPosition;
        this.travelType = travelType == null ? "" : travelType;
        // A non-null cabin marks that a choice was made and serves outbound rows; backCabin has to
        // be set separately for return rows.
        if (cabin != null) {
            hasChooseCabin = true;
            goCabin = cabin;
        }
    }

    public MultiPassAdapter(List data, Context context, int split, String isDataMileage, String ffType,
                            String goSearchId, String travelType, View.OnClickListener mileageListener) {
        this(data, null, split, context, -1, travelType);
        this.isDataMileage = isDataMileage;
        this.ffType = ffType;
        this.goSearchId = goSearchId;
        this.mileageListener = mileageListener;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setCabinId(String cabinId) {
        this.cabinId = cabinId;
    }

    public void setHasChooseCabin(boolean hasChooseCabin) {
        this.hasChooseCabin = hasChooseCabin;
    }

    public void setGoCabin(Map goCabin) {
        this.goCabin = goCabin;
    }

    public void setBackCabin(Map backCabin) {
        this.backCabin = backCabin;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** 该航段属于去程 */
    private boolean isGo(int position, Map<String, Object> segment) {
        // An explicit isGoTravel value wins over the position: "1" means outbound and any other
        // value means return. Without that key, rows before split are outbound; for example, split
        // 2 makes rows 0 and 1 outbound.
        if (segment.get("isGoTravel") != null) {
            return "1".equals(segment.get("isGoTravel").toString());
        }
        return position < split;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_multi_pass, parent, false);
            holder = new ViewHolder(convertView);
            // The holder is stored under a keyed tag (the title id), which leaves the row's plain
            // tag free.
            convertView.setTag(R.id.tv_pass_title, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.tv_pass_title);
        }
        Map<String, Object> segment = data.get(position);
        boolean go = isGo(position, segment);
        // There are three title styles. moreTrip numbers every row from 1. When split is 0 or
        // covers the whole list, rows are numbered within their direction; with split 0 and no
        // isGoTravel, the row at position 2 counts as a return and shows 2 - 0 + 1 = 3. Otherwise
        // each row reads go or back.
        if ("moreTrip".equals(travelType)) {
            holder.title.setText(String.valueOf(position + 1));
        } else if (split == 0 || split >= data.size()) {
            holder.title.setText(String.valueOf(go ? position + 1 : position - split + 1));
        } else {
            holder.title.setText(go ? R.string.multi_trip_go : R.string.multi_trip_back);
        }
        String dep = StringUtil.valueOf(segment.get("flightDep"));
        String arr = StringUtil.valueOf(segment.get("flightArr"));
        String depDate = StringUtil.valueOf(segment.get("flightDepdatePlan"));
        String flightNo = StringUtil.valueOf(segment.get("flightNo"));
        AirportManager airports = AirportManager.getInstance(context);
        String language = LanguageUtil.getLanguageTag();
        holder.date.setText(LanguageUtil.formatDate(context, depDate));
        holder.departure.setText(StringUtil.valueOf(segment.get("flightDeptimePlan")) + "  "
                + airports.getAirportName(dep, language)
                + StringUtil.valueOf(segment.get("flightTerminal")));
        holder.arrival.setText(StringUtil.valueOf(segment.get("flightArrtimePlan")) + "  "
                + airports.getAirportName(arr, language)
                + StringUtil.valueOf(segment.get("flightHTerminal")));
        holder.flight.setText(flightNo + "  " + String.format(context.getString(R.string.aircraft),
                StringUtil.valueOf(segment.get("flightModel"))));
        // The cabin maps are used only after a cabin has been chosen, and then by direction; an
        // empty cabinName falls back to the segment's classDesc.
        Map<String, Object> cabin = hasChooseCabin ? (go ? goCabin : backCabin) : null;
        String cabinText = cabin != null ? StringUtil.valueOf(cabin.get("cabinName")) : "";
        if (TextUtils.isEmpty(cabinText)) {
            cabinText = StringUtil.valueOf(segment.get("classDesc"));
        }
        // The cabin id suffix goes on outbound rows only: a cabin text X with id Y becomes X(Y).
        if (go && !TextUtils.isEmpty(cabinId)) {
            cabinText = cabinText + "(" + cabinId + ")";
        }
        holder.cabin.setText(cabinText);
        holder.cabin.setVisibility(TextUtils.isEmpty(cabinText) ? View.GONE : View.VISIBLE);
        if (mileageListener != null) {
            holder.mileage.setVisibility(View.VISIBLE);
            // The listener reads its segment from this tag, a String array of the departure code,
            // arrival code, planned date and flight number, in that order.
            holder.mileage.setTag(new String[]{dep, arr, depDate, flightNo});
            holder.mileage.setOnClickListener(mileageListener);
        } else {
            holder.mileage.setVisibility(View.GONE);
        }
        // The selection is applied again on every bind because recycled rows keep their old state;
        // -1 selects no row.
        convertView.setSelected(position == selectedPosition);
        return convertView;
    }

    private static class ViewHolder {
        TextView title;
        TextView date;
        TextView mileage;
        TextView departure;
        TextView arrival;
        TextView flight;
        TextView cabin;

        ViewHolder(View view) {
            title = (TextView) view.findViewById(R.id.tv_pass_title);
            date = (TextView) view.findViewById(R.id.tv_pass_date);
            mileage = (TextView) view.findViewById(R.id.tv_pass_mileage);
            departure = (TextView) view.findViewById(R.id.tv_pass_departure);
            arrival = (TextView) view.findViewById(R.id.tv_pass_arrival);
            flight = (TextView) view.findViewById(R.id.tv_pass_flight);
            cabin = (TextView) view.findViewById(R.id.tv_pass_cabin);
        }
    }
}
