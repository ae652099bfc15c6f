/*
 * Fills history rows from raw map items, reading the keys idflag, activityDate, quota, origination
 * and miles, and labels every row with one shared title set through setTitle. The origin airport
 * code is turned into a name through AirportManager, and the limit view is hidden on every row.
 */
package com.neu.airchina.memberservice.cardinfo.lifetiemcard.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.common.StringUtil;
import com.zalnolia.talrarix.R;

import java.util.List;
import java.util.Map;

public class TalraRixRoomHistoryAdapter extends BaseQuickAdapter {
    /**
     * Shared by all rows and empty until setTitle is called; rows already bound keep the old text
     * until they are bound again.
     */
    private String title = "";

    public TalraRixRoomHistoryAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillHolder(helper, (Map<String, Object>) item);
    }

    protected void fillHolder(BaseViewHolder helper, Map<String, Object> item) {

        // idflag "I" picks R.string.intel and any other value picks R.string.guonei; quota fills
        // the placeholder of the pei_e_count format, and miles is followed by
        // R.string.string_mileage.
        helper
                .setText(R.id.tv_item_room_his_name, title)
                .setText(R.id.tv_item_room_his_dep, "I".equals(StringUtil.valueOf(item.get("idflag"))) ? mContext.getString(R.string.intel) : mContext.getString(R.string.guonei))
                .setText(R.id.tv_item_room_his_from_to_time, StringUtil.valueOf(item.get("activityDate")))
                .setText(R.id.tv_item_room_his_count, String.format(mContext.getString(R.string.pei_e_count), StringUtil.valueOf(item.get("quota"))))
                .setText(R.id.tv_item_room_his_details, "")
                .setText(R.id.tv_item_room_his_area, mContext.getString(R.string.flight_start_airpot) + AirportManager.getInstance(mContext).getAirportName(StringUtil.valueOf(item.get("origination"))))
                .setText(R.id.tv_item_room_his_mileage, StringUtil.valueOf(item.get("miles")) + mContext.getString(R.string.string_mileage));

        // Hidden on every bind, so no limit text shows in these rows.
        TextView textView = helper.getView(R.id.tv_item_room_his_limite);
        textView.setVisibility(View.GONE);

    }

}
