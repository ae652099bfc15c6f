/*
 * Builds one flat row list from the top cities and an alphabetically grouped city list, adding a
 * letter header row wherever the "sort" value changes. Both kinds of row share a single layout,
 * and getView switches which child views are visible. Letter rows are disabled, so they cannot be
 * clicked.
 */
package com.neu.airchina.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnolia.talrarix.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 城市列表：城市按顺序列出，首字母sort变化处插入一个字母条目。
 * 条目类型0为城市（data为城市Map），1为字母（data为字母）。
 */
public class CityListAdapter extends BaseAdapter {

    public static class CityListItem {
        public int type;
        public Object data;

        CityListItem(int type, Object data) {
            this.type = type;
            this.data = data;
        }
    }

    private final Context context;
    private final List<CityListItem> items = new ArrayList<CityListItem>();

    /**
     * topCities: 列在字母分组之前的城市，可为null
     */
    public CityListAdapter(Context context, List<Map<String, Object>> topCities, List<Map<String, Object>> cities) {
        this.context = context;
        // Top cities get no header row and come before every letter group.
        if (topCities != null) {
            for (Map<String, Object> city : topCities) {
                items.add(new CityListItem(0, city));
            }
        }
        // previous starts as null, so the first city with a non-empty sort always gets a header.
        String previous = null;
        if (cities != null) {
            for (Map<String, Object> city : cities) {
                Object sort = city.get("sort");
                String letter = sort == null ? "" : sort.toString();
                // Example: sorts A, A, B give the rows A, city, city, B, city. An empty or missing
                // sort adds no header but still resets previous, so sorts A, empty, A put a second
                // A header before the last city.
                if (!letter.equals(previous) && letter.length() > 0) {
                    items.add(new CityListItem(1, letter));
                }
                previous = letter;
                items.add(new CityListItem(0, city));
            }
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two type values, 0 and 1, that getItemViewType returns.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @Override
    public boolean isEnabled(int position) {
        return items.get(position).type == 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Both kinds of row use the same layout, so any recycled view fits, and every visibility
        // has to be set again on each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_city_list, parent, false);
        }
        TextView alphaView = convertView.findViewById(R.id.alpha);
        TextView nameView = convertView.findViewById(R.id.name);
        TextView codeView = convertView.findViewById(R.id.code);
        View lineView = convertView.findViewById(R.id.list_view);
        CityListItem item = items.get(position);
        if (item.type == 1) {
            alphaView.setVisibility(View.VISIBLE);
            alphaView.setText(item.data.toString());
            nameView.setVisibility(View.GONE);
            codeView.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        } else {
            Map<?, ?> city = (Map<?, ?>) item.data;
            alphaView.setVisibility(View.GONE);
            nameView.setVisibility(View.VISIBLE);
            codeView.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
            // The name shows the airPortName value and the code shows the cityCode value; each is
            // empty when its key is absent.
            nameView.setText(city.get("airPortName") == null ? "" : city.get("airPortName").toString());
            codeView.setText(city.get("cityCode") == null ? "" : city.get("cityCode").toString());
        }
        return convertView;
    }
}
