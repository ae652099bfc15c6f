/*
 * Binds a mixed list of check-in records and seat orders, picking one of three row layouts from
 * each record's type: 1 for a check-in card, 2 for a seat order, and any other value for an
 * empty-state row. A check-in row hosts a nested passenger list and hands it the record and the
 * listener given through setListener. When ifAC is not "Y" and there are several records, that
 * list can collapse to one record behind a toggle. A seat-order row builds an order status, shows
 * a pay button when payment is due, and opens order detail on tap. Rows bound before setListener
 * keep the listener they received then.
 */
package com.zalnolia.talrarix.travelservice.checkin_choseseat.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.PriceFormatter;

import com.talrarix.base.model.order.OrderStatusModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.recycler.MultiAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;
import com.zalnolia.talrarix.model.CheckInChoseSeatRecordModel;
import com.zalnolia.talrarix.model.OrderListModel;

import app.text.OrderHelper;

import app.checkin7.CheckInSeatListener;

import app.util.AppUtil;

public class CheckInChoseSeatRecordListAdapter extends MultiAdapter<CheckInChoseSeatRecordModel> {

    /**
     * Handed to each nested passenger adapter at bind time; null until setListener is called.
     */
    private CheckInSeatListener listener;

    @Override
    protected int getLayoutId(int viewType) {
        // Type 1 maps to the check-in card and 2 to the seat order; anything else, such as 0, gets
        // the no-record layout.
        switch (viewType) {
            case 1:
                return R.layout.item_check_in_chose_seat_record_checkin;
            case 2:
                return R.layout.item_check_in_chose_seat_record_seat_order;
            default:
                return R.layout.item_check_in_chose_seat_record_no_record;
        }
    }

    @Override
    protected int getItemType(CheckInChoseSeatRecordModel item) {
        // The same int picks both the layout above and the branch in convertItem, so the two stay
        // in step.
        return item.getType();
    }

    @Override
    protected void convertItem(RecyclerHolder holder, CheckInChoseSeatRecordModel item, int position, int type) {
        // A type-1 or type-2 item whose sub-model is null falls through to the last branch and is
        // sized as the empty-state row.
        if (type == 1 && item.getCheckInModel() != null) {
            CheckInChoseSeatRecordModel.CheckInModel model = item.getCheckInModel();
            TravelServiceFlightLayout flightLayout = holder.getView(R.id.layoutFlight);
            flightLayout.setData(item.getCheckInModel());
            RecyclerView recyclerView = holder.getRecyclerView(R.id.recyclerPassenger);
            CheckInChoseSeatRecordListCheckInPassengerAdapter adapter;
            // Recycled holders keep their nested adapter, so a new adapter and layout manager are
            // attached only when the RecyclerView has no passenger adapter yet.
            if (recyclerView.getAdapter() == null ||
                    !(recyclerView.getAdapter() instanceof CheckInChoseSeatRecordListCheckInPassengerAdapter)) {
                adapter = new CheckInChoseSeatRecordListCheckInPassengerAdapter();
                recyclerView.setLayoutManager(new LinearLayoutManager(holder.getContext()));
                recyclerView.setAdapter(adapter);
            } else {
                adapter = (CheckInChoseSeatRecordListCheckInPassengerAdapter) recyclerView.getAdapter();
            }
            // Set before the data because passenger rows read the check-in model and call the
            // listener from their bind and click code.
            adapter.setCheckInModel(model);
            adapter.setListener(listener);
            // With ifAC "Y" every record is shown and there is nothing to expand.
            if (StringUtils.contentEquals2(model.getIfAC(), "Y")) {
                adapter.setData2(model.getCheckinRecord());
                holder.setVisibility(R.id.textCheckInRecordsToggle, View.GONE);
            } else {
                // For example, with 3 records only the first is shown, and the toggle offers the 2
                // hidden ones.
                if (model.getCheckinRecord() != null && model.getCheckinRecord().size() > 1) {
                    adapter.setData2(model.getCheckinRecord().subList(0, 1));
                    holder.setVisibility(R.id.textCheckInRecordsToggle, View.VISIBLE);
                    // The lambda captures this row's model and adapter; a later bind replaces it
                    // with one for the new record.
                    holder.setOnClickListener(R.id.textCheckInRecordsToggle, view -> toggleCheckinRecords(model, adapter, holder, view));
                    updateExpandText(holder, model, adapter.getDataCount());
                } else {
                    adapter.setData2(model.getCheckinRecord());
                    holder.setVisibility(R.id.textCheckInRecordsToggle, View.GONE);
                }
            }

            holder.setItemOnClickListener(CheckInChoseSeatRecordListAdapter::onPlaceholderClick);
        } else if (type == 2 && item.getChoseSeatModel() != null) {
            OrderListModel model = item.getChoseSeatModel();
            OrderStatusModel statusModel = OrderHelper.buildOrderStatus(model.getREGISTER_TYPE(), holder.getContext(),
                    model.getREGISTER_STATUS(), model.getORDER_STATUS(), "");
            bindChildClick(holder, R.id.btnPay, item, position);
            // The pay button shows only when the built status asks for payment and the register
            // type is not 50.
            boolean isNeedToPay = model.getREGISTER_TYPE() != 50 &&
                    statusModel.isToPay();
            holder.getButton(R.id.btnPay).setVisibility(isNeedToPay ? View.VISIBLE : View.GONE);
            OrderTitleLayout orderTitleLayout = holder.getView(R.id.orderTitle);
            orderTitleLayout.setOrderType(model.getREGISTER_TYPE());
            orderTitleLayout.setContentText(model.getACCEPT_DATE());
            orderTitleLayout.setStatusTextAndColor(statusModel.getStatusName(), statusModel.getStatusColor());
            // MILEAGE_FLAG 1 shows the MILEAGE amount; any other value shows TOTALPRICE as a
            // currency amount.
            if (model.getMILEAGE_FLAG() == 1) {
                orderTitleLayout.setMoneyText(PriceFormatter.formatMileageFromStringGlobal(model.getMILEAGE(), "", 1.0F));
            } else {
                orderTitleLayout.setMoneyText(PriceFormatter.formatRmbFromStringOnly(model.getTOTALPRICE()));
            }
            holder.setText(R.id.textOrderFlightCity, model.getFLIGHT_INFO());
            // Type 47 uses the modify-seat label and every other type the not-select-seat label,
            // followed by two spaces and NEW_SEAT.
            String typeStr = model.getREGISTER_TYPE() != 47 ?
                    holder.getString(R.string.not_select_seat) : holder.getString(R.string.modify_the_seat_no_pound);
            holder.setText(R.id.textOrderSeatAndType, typeStr + "  " + model.getNEW_SEAT());

            holder.setItemOnClickListener(view -> openOrderDetail(model, holder, view));
        } else {
            // Stretches the empty-state row to screen height minus the bar height and 88dp, so the
            // placeholder fills the visible page.
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) holder.getItemView().getLayoutParams();
            layoutParams.height = AppUtil.getScreenHeight(holder.getActivity()) - AppUtil.getTotalBarHeight() - DensityUtils.dpToPx(88.0F);
            holder.getItemView().setLayoutParams(layoutParams);
        }
    }

    /**
     * Registered as the check-in card's item click, so tapping the card itself does nothing.
     */
    private static void onPlaceholderClick(View view) {
        // do nothing
    }

    private static void openOrderDetail(OrderListModel data, RecyclerHolder holder, View view) {
        // Sets SOURCE_FLAG to "1" on the list's own model before the detail screen receives it.
        data.setSOURCE_FLAG("1");
        OrderHelper.startOrderDetail(holder.getActivity(), data);
    }

    private void toggleCheckinRecords(CheckInChoseSeatRecordModel.CheckInModel data,
                                      CheckInChoseSeatRecordListCheckInPassengerAdapter adapter, RecyclerHolder holder,
                                      View view) {
        // All records shown means collapse to the first; otherwise expand to all. With 3 records a
        // tap goes 1→3, and the next tap goes 3→1.
        if (data.getCheckinRecord().size() == adapter.getDataCount()) {
            adapter.setData2(data.getCheckinRecord().subList(0, 1));
        } else {
            adapter.setData2(data.getCheckinRecord());
        }
        updateExpandText(holder, data, adapter.getDataCount());
    }

    private void updateExpandText(RecyclerHolder holder, CheckInChoseSeatRecordModel.CheckInModel data, int dataCount) {
        // dataCount equal to the full size means expanded: show the shrink text with an up arrow.
        // Otherwise show look-more plus the hidden count with a down arrow. The hidden count is
        // size − 1 because the collapsed list always holds exactly one record.
        if (data.getCheckinRecord().size() == dataCount) {
            holder.setText(R.id.textCheckInRecordsToggle, holder.getString(R.string.check_in_chose_seat_record_shrink));
            holder.getTextView(R.id.textCheckInRecordsToggle).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up_black, 0);
        } else {
            holder.getTextView(R.id.textCheckInRecordsToggle).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down_black, 0);
            holder.setText(R.id.textCheckInRecordsToggle, holder.getString(R.string.check_in_chose_seat_record_look_more) +
                    (data.getCheckinRecord().size() - 1) + holder.getString(R.string.ticket));
        }
    }

    public void setListener(CheckInSeatListener listener) {
        this.listener = listener;
    }
}
