/*
 * Shows a list of plain strings, one per row, by writing each string into the tv_trips_info text
 * view of the row layout.
 */
package com.neu.airchina.memberservice.cardinfo.lifetiemcard.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;

import java.util.List;

public class BankTripsAdapter extends BaseQuickAdapter {

    public BankTripsAdapter(int layoutResId,@Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The list must hold Strings; the cast throws ClassCastException for any other element
        // type.
        bindTripsInfo(helper, (String) item);
    }

    protected void bindTripsInfo(BaseViewHolder helper, String item) {

        helper.setText(R.id.tv_trips_info, item);
    }

}
