/*
 * Binds each row of a seat-change list. For every row list, it reads the person at a fixed
 * seatIndex and shows their name, the seat joined with any extra seat, and the airline card code
 * followed by the card number.
 */
package com.zalnolia.talrarix.checkin.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import app.checkin6.CheckInHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.checkin.CheckInPersonModel;

import java.util.List;

public class CheckInChangeSeatAdapter extends BaseQuickAdapter<List<CheckInPersonModel>, BaseViewHolder> {
    /**
     * Every bound row must hold at least seatIndex+1 people, because convert reads that element
     * directly.
     */
    private int seatIndex;
    private boolean showDelete;

    public CheckInChangeSeatAdapter(int layoutResId, @Nullable List<List<CheckInPersonModel>> data, int seatIndex, boolean showDelete) {
        super(layoutResId, data);
        this.seatIndex = seatIndex;
        this.showDelete = showDelete;
    }

    @Override
    protected void convert(BaseViewHolder helper, List<CheckInPersonModel> item) {
        String seatNo = StringUtils2.toSafeString(item.get(seatIndex).seatNO);

        helper
                .setText(R.id.tvPassagerName, StringUtils2.toSafeString(item.get(seatIndex).psrName))
                .setText(R.id.tvSeat, CheckInHelper.joinWithSeparator(seatNo, TextHelper.emptyIfBlank(item.get(seatIndex).extraSeat)))
                .setText(R.id.tvCardId, StringUtils2.toSafeString(item.get(seatIndex).cardAirline)
                        + StringUtils2.toSafeString(item.get(seatIndex).cardID));
        // The seat text is marked selected only when a seat number exists, so the view can style
        // assigned and empty seats differently.
        if (TextHelper.isBlankOrNull(seatNo)) {
            helper.getView(R.id.tvSeat).setSelected(false);
        } else {
            helper.getView(R.id.tvSeat).setSelected(true);
        }
        if (showDelete) {
            helper.getView(R.id.ivBtnDel).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ivBtnDel).setVisibility(View.GONE);
        }

        // Delete taps reach the adapter's child-click listener rather than a per-row handler.
        helper
                .addOnClickListener(R.id.ivBtnDel);
    }
}
