/*
 * Fills upgrade coupon rows from raw map items with the kind, quota, user restriction, a fixed
 * area text, the validity range and the shared title. A click listener is registered on the
 * details view, so taps there reach the adapter's item child click listener rather than the row
 * click.
 */
package com.neu.airchina.memberservice.cardinfo.lifetiemcard.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.neu.airchina.common.StringUtil;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.zalnolia.talrarix.R;

import java.util.List;
import java.util.Map;

public class UpgradeCouponQryAdapter extends BaseQuickAdapter {

    /**
     * Shared across rows and read only when a row is bound, so setTitle should be called before
     * the data is shown.
     */
    private String title = "";
    public UpgradeCouponQryAdapter(int layoutResId, @Nullable List data) {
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

        // The useFlag choice works as in the query adapter, with an empty flag also matching "M".
        // The area view takes a string resource id here, not a built string.
        helper
                .setText(R.id.tv_item_room_his_dep, "I".equals(StringUtil.valueOf(item.get("idflag"))) ? mContext.getString(R.string.intel) : mContext.getString(R.string.guonei))
                .setText(R.id.tv_item_room_his_count, String.format(mContext.getString(R.string.pei_e_count), StringUtil.valueOf(item.get("quota"))))
                .setText(R.id.tv_item_room_his_limite, String.format(mContext.getString(R.string.user_flag),
                        "M".endsWith(StringUtil.valueOf(item.get("useFlag"))) ? mContext.getString(R.string.self) :
                                "N".endsWith(StringUtil.valueOf(item.get("useFlag"))) ? mContext.getString(R.string.srr_used) : mContext.getString(R.string.all_userd))
                )
                .setText(R.id.tv_item_room_his_area, R.string.start_area_to_area)
                .addOnClickListener(R.id.tv_item_room_his_details);

        // Name and date are set directly on their MarqueeTextView views rather than through the
        // holder chain.
        MarqueeTextView loopTextView = helper.getView(R.id.tv_item_room_his_name);
        loopTextView.setText(title);

        MarqueeTextView locale = helper.getView(R.id.tv_item_room_his_date);
        locale.setText(StringUtil.valueOf(item.get("validFrom")) + mContext.getString(R.string.to) + StringUtil.valueOf(item.get("validTo")));

    }

}
