/*
 * Shows, read-only, the connecting segments a package applies to: city pair, airline code joined
 * to flight number, and the week field as the date.
 */
package com.zalnolia.talrarix.common.bottomsheet.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.special_serivce.SpecialServicePackageTravelModel;

import java.util.List;

/**
 * 套餐适用的联程航段：出发到达城市、航班号和起飞日期，仅展示
 */
public class ConnectPackageSelectTravelAdapter extends BaseQuickAdapter<SpecialServicePackageTravelModel, BaseViewHolder> {

    public ConnectPackageSelectTravelAdapter(int layoutResId, @Nullable List<SpecialServicePackageTravelModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialServicePackageTravelModel item) {
        helper.setText(R.id.tv_travel_city, item.depcityNameDesc + " - " + item.arrcityNameDesc);
        // Joined with no separator: code "AB" and number "123" give "AB123".
        helper.setText(R.id.tv_travel_flight, item.airlinecode + item.flightnumber);
        helper.setText(R.id.tv_travel_date, item.week);
    }
}
