/*
 * Lists cities by CITY_NAME, keeping each row's index label invisible, and lets callers jump to
 * the first city of a given CITY_SORT group. Scrolling depends on the layout manager passed in at
 * construction.
 */
package com.zalnolia.talrarix.unility.city_impression.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.city_impression.XiechengCityModel;

import java.util.List;

public class XiechengCityAdapter extends BaseQuickAdapter<XiechengCityModel, BaseViewHolder> {

    /**
     * May be null; scrollToCitySort then still searches but does not scroll.
     */
    private final LinearLayoutManager layoutManager;
    public XiechengCityAdapter(@Nullable List data, LinearLayoutManager layoutManager) {
        super(R.layout.item_xiecheng_city, data);
        this.layoutManager = layoutManager;
    }

    @Override
    protected void convert(BaseViewHolder helper, XiechengCityModel item) {
        TextView sortName = helper.getView(R.id.tv_char_index);
        helper.setText(R.id.tv_city_name, item.CITY_NAME);
        // INVISIBLE rather than GONE keeps the label's space, so every row lines up the same way.
        sortName.setVisibility(View.INVISIBLE);
    }

    public void updateCities(List<XiechengCityModel> items) {
        setNewData(items);
    }

    /**
     * Scrolls the first item whose CITY_SORT equals citySort to the top with no offset; for sorts
     * [A, A, B] and "B" the loop stops at i = 2. An empty list, an empty key or no match leaves
     * the scroll position unchanged.
     */
    public void scrollToCitySort(String citySort) {
        if (mData == null || mData.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(citySort)) {
            return;
        }
        int count = mData.size();
        for (int i = 0; i < count; i++) {
            if (citySort.equals(mData.get(i).CITY_SORT)) {
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(i, 0);
                }
                return;
            }
        }
    }
}
