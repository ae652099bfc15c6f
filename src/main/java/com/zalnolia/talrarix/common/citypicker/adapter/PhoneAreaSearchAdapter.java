/*
 * Lists phone area search results with the same row layout and text as PhoneAreaAdapter's code
 * rows: the formatted name and the code after a plus sign. It has no header grid, click forwarding
 * or letter scrolling, and it takes the format string from the adapter's own mContext instead of
 * an Activity.
 */
package com.zalnolia.talrarix.common.citypicker.adapter;

import android.text.Html;

import androidx.annotation.Nullable;

import com.talrarix.base.model.common.NationModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;

import java.util.List;

public class PhoneAreaSearchAdapter extends BaseQuickAdapter<NationModel, BaseViewHolder> {
    public PhoneAreaSearchAdapter(@Nullable List data) {
        super(R.layout.item_phone_area_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NationModel item) {
        helper.setText(R.id.tv_country_info_item_name, Html.fromHtml(String.format(mContext.getString(R.string
                .at_city_name), item.nationality, item.nationalityId)));
        helper.setText(R.id.tv_phone_area_item_code, "+" + item.nationlityCode);
    }
}
