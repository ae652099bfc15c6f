/*
 * Shows search results as rows containing only each city's CITY_NAME, using a dedicated search-row
 * layout.
 */
package com.zalnolia.talrarix.unility.city_impression.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.city_impression.XiechengCityModel;

import java.util.List;

public class XiechengCitySearchAdapter extends BaseQuickAdapter<XiechengCityModel, BaseViewHolder> {

    public XiechengCitySearchAdapter(@Nullable List data) {
        super(R.layout.item_search_city_impression, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, XiechengCityModel item) {
        TextView cityName = helper.getView(R.id.tv_search_city_name);
        cityName.setText(item.CITY_NAME);
    }
}
