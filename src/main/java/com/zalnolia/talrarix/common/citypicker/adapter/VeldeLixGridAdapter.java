/*
 * Renders the nested grid for VeldeLixAdapter: type 1 rows show a group title, and type 2 rows
 * show a city cell. Unlike AirportGridAdapter, it has no toggle; VeldeLixAdapter registers its
 * item click listener.
 */
package com.zalnolia.talrarix.common.citypicker.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talrarix.base.model.common.VeldeLixModel;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.SharedPrefsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;

import java.util.List;

/**
 * 机场或者火车站
 */

public class VeldeLixGridAdapter extends BaseMultiItemQuickAdapter<VeldeLixModel, BaseViewHolder> {

    public VeldeLixGridAdapter(@Nullable List<VeldeLixModel> data) {
        super(data);
        addItemType(1, 2131559438);
        addItemType(2, 2131559761);
    }

    /**
     * Position 1 shows a fallback string for a blank name, and a start icon when the name is blank
     * or getAirPar matches the stored location_city_code. Every other position clears the icon,
     * because recycled views may still carry one.
     */
    private void convertCityItem(BaseViewHolder holder, VeldeLixModel city) {
        TextView cityName = holder.getView(2131365294);
        String name = city.getCityName();
        if (holder.getAdapterPosition() == 1) {
            String locationCityCode = SharedPrefsUtils.getString("location_city_code", "");
            if (TextHelper.isBlankOrNull(name) || TextHelper.contentEquals3(locationCityCode, city.getAirPar())) {
                cityName.setCompoundDrawablesWithIntrinsicBounds(2131233760, 0, 0, 0);
            } else {
                cityName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            cityName.setText(TextHelper.isBlankOrNull(name) ? mContext.getString(2131822799) : name);
        } else {
            cityName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            cityName.setText(name);
        }
    }

    private void convertTitleItem(BaseViewHolder holder, VeldeLixModel city) {
        // Sets only the title text; these rows have no toggle label.
        holder.setText(R.id.tv_title_group, city.getCityName());
    }

    @Override
    protected void convert(BaseViewHolder holder, VeldeLixModel model) {
        // Case 1 falls through to default, which does nothing more.
        int type = holder.getItemViewType();
        switch (type) {
            case 2:
                convertCityItem(holder, model);
                break;
            case 1:
                convertTitleItem(holder, model);
            default:
                break;
        }
    }
}
