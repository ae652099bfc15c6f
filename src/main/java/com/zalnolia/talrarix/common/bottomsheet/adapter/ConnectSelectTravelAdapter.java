/*
 * Lists check-in segments from untyped maps, formatting city names through the app config, and
 * keeps a multi-selection as a list of row-position strings. toggleSelection adds or removes one
 * key and redraws every row.
 */
package com.zalnolia.talrarix.common.bottomsheet.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.ValueUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 联程值机航段多选：出发到达城市、航班号和日期，选中的行打勾。选中项以行号字符串为键。
 */
public class ConnectSelectTravelAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    private final List<String> selectedKeys = new ArrayList<>();

    public ConnectSelectTravelAdapter(int layoutResId, @Nullable List<Map<String, Object>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        helper.setText(R.id.tv_travel_city, AppConfigHolder.getAppConfig().formatCityName(ValueUtils.asString(item.get("fromCity")))
                + " - " + AppConfigHolder.getAppConfig().formatCityName(ValueUtils.asString(item.get("toCity"))));
        helper.setText(R.id.tv_travel_flight, ValueUtils.asString(item.get("flightNumber")));
        helper.setText(R.id.tv_travel_date, ValueUtils.asString(item.get("tourDate")));
        // A row is checked when its position as a string, such as "2" for the third row, is in the
        // list, so keys must be passed in that form.
        helper.getView(R.id.iv_travel_checked).setSelected(selectedKeys.contains(String.valueOf(helper.getAdapterPosition())));
    }

    /**
     * A selected key is unselected, any other is selected.
     */
    public void toggleSelection(String key) {
        // remove returns false when the key is absent, so one call either removes or adds and a
        // key is never stored twice through this method.
        if (!selectedKeys.remove(key)) {
            selectedKeys.add(key);
        }
        notifyDataSetChanged();
    }

    public List<String> getSelectedKeys() {
        return selectedKeys;
    }
}
