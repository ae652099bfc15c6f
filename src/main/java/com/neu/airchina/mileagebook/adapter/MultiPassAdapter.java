/*
 * Lists the legs of a mileage-redemption round trip. getView fills one recycled row per
 * MileageSearchModel with title, date, departure, arrival, flight and the selected cabin. When a
 * listener was given, each row also gets a mileage-query button whose tag carries that leg's data.
 */
package com.neu.airchina.mileagebook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.neu.airchina.model.mileagebook.MileageSearchModel;
import com.neu.airchina.travel.LanguageUtil;
import com.zalnolia.talrarix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 里程兑换往返行程列表：第一条为去程，第二条为返程。
 * 传入点击监听时每行显示里程查询，其tag为{出发, 到达, 日期, 航班号}。
 */
public class MultiPassAdapter extends BaseAdapter {

    /**
     * Never null: the constructor swaps a null list for an empty one, so getCount returns 0.
     */
    private List<MileageSearchModel> data;
    private Context context;
    private View.OnClickListener routeListener;

    /**
     * Builds the adapter without the mileage-query button.
     */
    public MultiPassAdapter(List data, Context context) {
        this(data, context, null);
    }

    public MultiPassAdapter(List data, Context context, View.OnClickListener routeListener) {
        // The raw List is kept as is, so its items must be MileageSearchModel or getView fails
        // with a ClassCastException.
        this.data = data == null ? new ArrayList<MileageSearchModel>() : data;
        this.context = context;
        this.routeListener = routeListener;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A view is inflated only when none is offered for reuse; every field below is set on
            // each call so reused rows show no stale data.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_multi_pass, parent, false);
        }
        // Position 0 is titled as the outbound leg and every later position as the return leg.
        MileageSearchModel model = data.get(position);
        ((TextView) convertView.findViewById(R.id.tv_pass_title))
                .setText(position == 0 ? R.string.round_trip_go : R.string.round_trip_back);
        ((TextView) convertView.findViewById(R.id.tv_pass_date))
                .setText(LanguageUtil.formatDate(context, model.depDate));
        ((TextView) convertView.findViewById(R.id.tv_pass_departure))
                .setText(model.depTime + "  " + model.orgAirportName + (model.depTerm == null ? "" : model.depTerm));
        ((TextView) convertView.findViewById(R.id.tv_pass_arrival))
                .setText(model.arriTime + "  " + model.dstAirportName + (model.arriTerm == null ? "" : model.arriTerm));
        ((TextView) convertView.findViewById(R.id.tv_pass_flight)).setText(model.flightNo + "  "
                + String.format(context.getString(R.string.aircraft), model.airCraft));
        TextView cabin = (TextView) convertView.findViewById(R.id.tv_pass_cabin);
        // The cabin shows only when selectIndex points inside cabins; with 3 cabins index 2 shows,
        // while 3 or -1 hides the view.
        if (model.cabins != null && model.selectIndex >= 0 && model.selectIndex < model.cabins.size()) {
            cabin.setText(model.cabins.get(model.selectIndex).classCodeFull);
            cabin.setVisibility(View.VISIBLE);
        } else {
            cabin.setVisibility(View.GONE);
        }
        TextView mileage = (TextView) convertView.findViewById(R.id.tv_pass_mileage);
        // Visibility is set in both branches so a reused row never keeps the previous state.
        if (routeListener != null) {
            mileage.setVisibility(View.VISIBLE);
            // A fresh array is tagged on every bind, so the shared listener reads the tapped row's
            // leg, not the leg the view first showed.
            mileage.setTag(new String[]{model.orgAirport, model.dstAirport, model.depDate, model.flightNo});
            mileage.setOnClickListener(routeListener);
        } else {
            mileage.setVisibility(View.GONE);
        }
        return convertView;
    }
}
