/*
 * Lists connecting segments for a date change with route, date and times, and keeps a
 * multi-selection keyed by coupon number. toggleSelection flips one number and redraws; convert
 * checks a row when its parsed coupon number is in the set.
 */
package com.zalnolia.talrarix.common.bottomsheet.adapter;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.changedate.TicketCouponListBean;

import java.util.List;

/**
 * 联程改期航段多选：以航段号为键记录选中的航段，选中的行打勾
 */
public class ChangeDateConnectSelectTravelAdapter extends BaseQuickAdapter<TicketCouponListBean, BaseViewHolder> {

    /**
     * Only the keys decide selection; each value is its key as a string. getSelectedCoupons
     * returns this live array, not a copy.
     */
    private final SparseArray<String> selectedCoupons = new SparseArray<>();

    public ChangeDateConnectSelectTravelAdapter(int layoutResId, @Nullable List<TicketCouponListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketCouponListBean item) {
        helper.setText(R.id.tv_travel_city, item.getFrom_city_desc() + " - " + item.getTo_city_desc());
        helper.setText(R.id.tv_travel_date, item.getDepartureDate() + " " + item.getWeek_string());
        helper.setText(R.id.tv_travel_time, item.getDepartureTime() + " - " + item.getArrivalTime());
        // Rows are matched by coupon number, not position, so two rows with the same number share
        // one checked state.
        int couponNumber = StringUtils2.parseIntOrZero(item.getCouponNumber());
        helper.getView(R.id.iv_travel_checked).setSelected(selectedCoupons.indexOfKey(couponNumber) >= 0);
    }

    /**
     * A selected coupon number is unselected, any other is selected.
     */
    public void toggleSelection(int couponNumber) {
        if (selectedCoupons.indexOfKey(couponNumber) >= 0) {
            selectedCoupons.remove(couponNumber);
        } else {
            selectedCoupons.put(couponNumber, String.valueOf(couponNumber));
        }
        // Redraws every row, since the row that holds this number is not tracked.
        notifyDataSetChanged();
    }

    public SparseArray<String> getSelectedCoupons() {
        return selectedCoupons;
    }
}
