/*
 * Binds the passengers of one check-in record. Each row shows the name, a triangle icon and the
 * joined seat numbers, plus a status line and buttons chosen by the passenger's CHECKCODE and the
 * record's ifAC flag. setCheckInModel has to be called before rows bind, because convertItem and
 * the click handlers read checkInModel. The select-seat button logs a tracking event and opens the
 * travel list screen with entrance "3". The after-sales and smart-service buttons report to the
 * CheckInSeatListener as seat-selected and seat-cancelled.
 */
package com.zalnolia.talrarix.travelservice.checkin_choseseat.adapter;

import android.view.View;
import android.widget.TextView;

import app.util.SpannedTextFactory;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.CheckInChoseSeatRecordModel;
import com.zalnolia.talrarix.travelservice.checkin_choseseat.activity.CheckInChoseSeatTravelListActivity;

import app.checkin6.CheckInHelper;

import app.checkin7.CheckInSeatListener;

import app.checkin.analytics.CheckInTracker;

public class CheckInChoseSeatRecordListCheckInPassengerAdapter extends CommonAdapter<CheckInChoseSeatRecordModel.CheckinPassengerModel> {

    /**
     * Shared by every row; read on each bind for ifAC and on clicks for ediFlag.
     */
    private CheckInChoseSeatRecordModel.CheckInModel checkInModel;
    /**
     * Called without a null check in the click handlers, so it must be set before those buttons
     * can be tapped.
     */
    private CheckInSeatListener listener;

    @Override
    protected int getLayoutId3() {
        return R.layout.item_check_in_chose_seat_record_checkin_passenger;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, CheckInChoseSeatRecordModel.CheckinPassengerModel item, int position) {
        // 姓名和座位
        holder.setText3(R.id.textName, SpannedTextFactory.create(item.getNAME() + "   ").setText("image")
                .setDrawableRes(R.drawable.icon_trangle_yellow, true, DensityUtils.dpToPx(18.0F)).setText(" ")
                .setText(CheckInHelper.joinWithSeparator(item.getSELECTEDSEATNO(), item.getExtraSeat())).build());
        // The select-seat tap ignores the row's passenger and opens the whole travel list.
        holder.setOnClickListener(R.id.btnSelectSeat, view -> openSeatSelection(holder, view));
        // Computed once per row and used for button visibility in each status branch below.
        boolean isAc = StringUtils.contentEquals2(checkInModel.getIfAC(), "Y");
        String checkCode = item.getCHECKCODE();
        // CHECKCODE "1" gets the board status in the primary colour with a ticket icon. With ifAC
        // the status, after-sales and smart-service buttons show and select-seat is INVISIBLE,
        // keeping its space; without ifAC all of them are GONE.
        if (StringUtils.contentEquals2(checkCode, "1")) {
            holder.setTextRes(R.id.textStatus, R.string.check_in_chose_seat_record_status_board);
            holder.setTextColorRes(R.id.textStatus, R.color.colorPrimary);
            ((TextView) holder.getView(R.id.textStatus)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ticket, 0, 0, 0);

            holder.setVisibility(R.id.btnSelectSeat, isAc ? View.INVISIBLE : View.GONE);
            holder.setVisibility(R.id.btnShowChoseSeatStatus, isAc ? View.VISIBLE : View.GONE);
            holder.setVisibility(R.id.btnAfterSales, isAc ? View.VISIBLE : View.GONE);
            holder.setVisibility(R.id.btnChoseSeatStatus, isAc ? View.VISIBLE : View.GONE);
            holder.setVisibility(R.id.btnSmartService, isAc ? View.VISIBLE : View.GONE);
        } else if (StringUtils.contentEquals2(checkCode, "2")) {
            holder.setTextRes(R.id.textStatus, R.string.check_in_chose_seat_record_status_chose_seat);
            holder.setTextColorRes(R.id.textStatus, R.color.text_primary);
            ((TextView) holder.getView(R.id.textStatus)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_modification, 0, 0, 0);

            holder.setVisibility(R.id.btnSelectSeat, isAc ? View.VISIBLE : View.GONE);
            holder.setVisibility(R.id.btnShowChoseSeatStatus, isAc ? View.VISIBLE : View.GONE);
            holder.setVisibility(R.id.btnAfterSales, View.GONE);
            holder.setVisibility(R.id.btnChoseSeatStatus, View.GONE);
            holder.setVisibility(R.id.btnSmartService, View.GONE);
        } else {
            holder.setTextRes(R.id.textStatus, R.string.person);
            holder.setTextColorRes(R.id.textStatus, R.color.black_aa);
            ((TextView) holder.getView(R.id.textStatus)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_other_people, 0, 0, 0);

            holder.setVisibility(R.id.btnSelectSeat, isAc ? View.VISIBLE : View.GONE);
            holder.setVisibility(R.id.btnShowChoseSeatStatus, isAc ? View.VISIBLE : View.GONE);
            holder.setVisibility(R.id.btnAfterSales, View.GONE);
            holder.setVisibility(R.id.btnChoseSeatStatus, View.GONE);
            holder.setVisibility(R.id.btnSmartService, View.GONE);
        }
        // Click handlers are attached for every code, even when these buttons are GONE.
        holder.setOnClickListener(R.id.btnAfterSales, view -> onPassengerSelect(item, view));
        holder.setOnClickListener(R.id.btnSmartService, view -> onPassengerAction(item, view));
    }

    private void openSeatSelection(RecyclerHolder holder, View view) {
        CheckInTracker.logCheckInHistoryReCheckIn(checkInModel);
        CheckInChoseSeatTravelListActivity.startWithEntrance(holder.getActivity(),"3");
    }

    private void onPassengerSelect(CheckInChoseSeatRecordModel.CheckinPassengerModel data, View view) {
        // When ediFlag is "true" the tap is dropped without notifying the listener.
        if (StringUtils.contentEquals2(checkInModel.getEdiFlag(), "true")) {
            return;
        }
        listener.onSeatSelected(checkInModel, data);
    }

    private void onPassengerAction(CheckInChoseSeatRecordModel.CheckinPassengerModel data, View view) {
        // Forwards the passenger to onSeatCancelled with no flag check.
        listener.onSeatCancelled(checkInModel, data);
    }

    public void setCheckInModel(CheckInChoseSeatRecordModel.CheckInModel checkInModel) {
        this.checkInModel = checkInModel;
    }

    public void setListener(CheckInSeatListener listener) {
        this.listener = listener;
    }
}
