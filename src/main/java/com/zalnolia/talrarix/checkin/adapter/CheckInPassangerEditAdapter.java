/*
 * Binds editable passenger rows showing number, name, card and seat, with edit and delete icons
 * and a pay-again button. That button's visibility depends on payment data and two flags.
 * setEditMode and setConfirmed each trigger a full rebind, so every row re-evaluates the button.
 * Row actions reach the adapter's child-click listener through the edit and delete icons.
 */
package com.zalnolia.talrarix.checkin.adapter;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.checkin6.CheckInHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.checkin.CheckInPersonModel;

import java.util.List;

public class CheckInPassangerEditAdapter extends BaseQuickAdapter<List<CheckInPersonModel>, BaseViewHolder> {
    private boolean editMode = false;
    private boolean confirmed;
    private final int passengerIndex;

    public CheckInPassangerEditAdapter(int layoutResId, @Nullable final List<List<CheckInPersonModel>> data, int passengerIndex) {
        super(layoutResId, data);
        this.passengerIndex = passengerIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, List<CheckInPersonModel> item) {
        int index = helper.getLayoutPosition();
        // The first row never shows its edit icon. It is GONE when it is the only row, and
        // INVISIBLE otherwise so the row keeps the space the other rows' icons use.
        if (index == 0) {
            if (getItemCount() == 1) { // 首位乘机人不显示编辑按钮
                helper.getView(R.id.iv_checkin_pass_edit).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.iv_checkin_pass_edit).setVisibility(View.INVISIBLE);
            }
        } else {
            helper.getView(R.id.iv_checkin_pass_edit).setVisibility(View.VISIBLE);
        }
        String seatNo = StringUtils2.toSafeString(item.get(this.passengerIndex).seatNO);
        if (TextHelper.isBlankOrNull(seatNo)) {
            // A blank seat shows the no-seat text in place of a seat number.
            helper.setText(R.id.tvSeat, mContext.getString(R.string.check_in_btn_no_seat));
        } else {
            helper.setText(R.id.tvSeat, CheckInHelper.joinWithSeparator(seatNo, item.get(this.passengerIndex).selectextraSeat));
        }
        // Delete visibility depends on the adapter's passengerIndex, not on the row, so the icon
        // is shown on every row or on none.
        if (this.passengerIndex == 0) {
            helper.getView(R.id.iv_checkin_pass_del).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_checkin_pass_del).setVisibility(View.GONE);
        }
        helper
                .setText(R.id.tvPassagerName, StringUtils2.toSafeString(item.get(this.passengerIndex).psrName))
                .setText(R.id.tvNo, String.valueOf(index + 1))
                .setText(R.id.tvCardId, StringUtils2.toSafeString(item.get(this.passengerIndex).cardAirline)
                        + StringUtils2.toSafeString(item.get(this.passengerIndex).cardID));

        if (TextHelper.isBlankOrNull(seatNo)) {
            helper.getView(R.id.tvSeat).setSelected(false);
        } else {
            helper.getView(R.id.tvSeat).setSelected(true);
        }
        // A row counts as paid when it has a seat and either a non-blank price or non-blank
        // mileage. For example, seat 12A with mileage set hides the button, while seat 12A with
        // neither shows it in edit mode.
        if (!TextHelper.isBlankOrNull(seatNo) && (!TextHelper.isBlankOrNull(StringUtils2.toSafeString(item.get(this.passengerIndex).b_price)) || !TextHelper.isBlankOrNull(StringUtils2.toSafeString(item.get(this.passengerIndex).mileage)))) {
            //已经支付
            helper.getView(R.id.tvPayment).setVisibility(View.GONE);
        } else {
            //未支付
            if (editMode && !confirmed) {
                helper.getView(R.id.tvPayment).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#3A4056")));
                helper.getView(R.id.tvPayment).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tvPayment)).setText(R.string.pay_again);
            } else {
                helper.getView(R.id.tvPayment).setVisibility(View.GONE);
            }
        }
        helper
                .addOnClickListener(R.id.iv_checkin_pass_edit)
                .addOnClickListener(R.id.iv_checkin_pass_del);
    }

    public boolean isEditMode() {
        return editMode;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
        notifyDataSetChanged();
    }

    /**
     * 设置编辑状态
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        this.notifyDataSetChanged();
    }
}
