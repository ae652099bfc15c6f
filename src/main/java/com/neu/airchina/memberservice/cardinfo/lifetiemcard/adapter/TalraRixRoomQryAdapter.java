/*
 * Fills quota query rows from raw map items, showing the shared title, the domestic or
 * international kind, the validity range, the quota, who may use it and the area it applies to.
 * The area defaults to R.string.air_china_all_room and is replaced by an airport name only when
 * the item has a restrictedType and a non-empty restrictedValue list. The details and date views
 * are cleared, and the time range view is made visible on each bind.
 */
package com.neu.airchina.memberservice.cardinfo.lifetiemcard.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.zalnolia.talrarix.R;

import java.util.List;
import java.util.Map;

public class TalraRixRoomQryAdapter extends BaseQuickAdapter {
    private String title = "";
    public TalraRixRoomQryAdapter(int layoutResId,@Nullable List data) {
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

        String ruleName = mContext.getString(R.string.air_china_all_room);
        // When restrictedType is non-empty, the item must also carry listOfRestrictedValue,
        // because that map is read without a null check. Only the fromValue of the first rule is
        // used: with rules [{fromValue: X}, {fromValue: Y}], the area shows the airport name for
        // X.
        if (!StringUtils.isEmpty(StringUtil.valueOf(item.get("restrictedType")))) {
            Map<String, List> listOfRestrictedValue = (Map<String, List>) item.get("listOfRestrictedValue");
            List<Map<String, Object>> rules = listOfRestrictedValue.get("restrictedValue");
            if (rules != null && rules.size() > 0) {
                Map<String, Object> rule = rules.get(0);
                ruleName = AirportManager.getInstance(mContext).getAirportName(StringUtil.valueOf(rule.get("fromValue")));
            }
        }


        // For useFlag, "M" picks R.string.self, "N" picks R.string.srr_used and anything else
        // picks R.string.all_userd; because the test is literal.endsWith(flag), an empty flag
        // string also matches the first branch.
        helper
                .setText(R.id.tv_item_room_his_name, title)
                .setText(R.id.tv_item_room_his_dep, "I".equals(StringUtil.valueOf(item.get("idflag"))) ? mContext.getString(R.string.intel) : mContext.getString(R.string.guonei))
                .setText(R.id.tv_item_room_his_from_to_time, StringUtil.valueOf(item.get("validFrom")) + mContext.getString(R.string.to) + StringUtil.valueOf(item.get("validTo")))
                .setText(R.id.tv_item_room_his_count, String.format(mContext.getString(R.string.pei_e_count), StringUtil.valueOf(item.get("quota"))))
                .setText(R.id.tv_item_room_his_limite, String.format(mContext.getString(R.string.user_flag),
                        "M".endsWith(StringUtil.valueOf(item.get("useFlag"))) ? mContext.getString(R.string.self) :
                                "N".endsWith(StringUtil.valueOf(item.get("useFlag"))) ? mContext.getString(R.string.srr_used) : mContext.getString(R.string.all_userd))
                )
                .setText(R.id.tv_item_room_his_details, "")
                .setText(R.id.tv_item_room_his_area, mContext.getString(R.string.flight_ter_flag)+ ruleName)
                .setText(R.id.tv_item_room_his_date, "");

        TextView textView = helper.getView(R.id.tv_item_room_his_from_to_time);
        textView.setVisibility(View.VISIBLE);

    }

}
