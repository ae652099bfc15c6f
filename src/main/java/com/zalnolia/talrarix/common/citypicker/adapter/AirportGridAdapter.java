/*
 * Renders the nested grid for AirportAdapter: type 1 rows are group titles, and type 2 rows are
 * city cells. The title whose text equals the hot-group string gets a toggle label. Each tap on
 * that label flips expanded and reports the new value through OnToggleListener, whose
 * implementation rebuilds and resets this adapter's data.
 */
package com.zalnolia.talrarix.common.citypicker.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talrarix.base.model.common.AirPortModel;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.SharedPrefsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;

import java.util.List;

/**
 * 机场或者火车站
 */

public class AirportGridAdapter extends BaseMultiItemQuickAdapter<AirPortModel, BaseViewHolder> {
    private final OnToggleListener listener;
    /**
     * Starts true and is flipped on each toggle tap; its value picks the label's text and icon on
     * the next bind.
     */
    private boolean expanded = true;

    public AirportGridAdapter(@Nullable List<AirPortModel> data, OnToggleListener listener) {
        super(data);
        addItemType(1, 2131559432);
        addItemType(2, 2131559761);
        this.listener = listener;
    }

    private void onToggleClick(View view) {
        expanded = !expanded;
        listener.onToggle(expanded);
    }

    /**
     * Position 1 is treated apart from the rest. A blank name shows a fallback string, and a start
     * icon appears when the name is blank or par matches the stored location_city_code. Every
     * other position clears the icon, because recycled views would otherwise keep an old one.
     */
    private void convertCityItem(BaseViewHolder holder, AirPortModel city) {
        TextView cityName = holder.getView(2131365294);
        String name = city.cityName;
        if (holder.getAdapterPosition() == 1) {
            String locationCityCode = SharedPrefsUtils.getString("location_city_code", "");
            if (TextHelper.isBlankOrNull(name) || TextHelper.contentEquals3(locationCityCode, city.par)) {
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

    private void convertTitleItem(BaseViewHolder holder, AirPortModel city) {
        holder.setText(R.id.tv_title_group, city.cityName);
        TextView textView = holder.getView(R.id.tv_hot_group);
        // Only the title equal to this string gets the toggle; other titles hide the label with
        // INVISIBLE, which keeps its space in the layout.
        if (mContext.getString(2131821845).equals(city.cityName)) {
            int resId;
            if (expanded) {
                resId = 2131234093;
                textView.setText(mContext.getString(2131825990));
            } else {
                resId = 2131233637;
                textView.setText(mContext.getString(2131824079));
            }
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
            textView.setVisibility(View.VISIBLE);
            // The click listener is set again on every bind, so a recycled title view always calls
            // onToggleClick on this adapter.
            textView.setOnClickListener(this::onToggleClick);
        } else {
            textView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, AirPortModel model) {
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

    /**
     * Package-private, so only adapters in this package, such as AirportAdapter, can implement it.
     */
    interface OnToggleListener {
        void onToggle(boolean expanded);
    }
}
