/*
 * Bottom sheet where trips from one coupon list are selected and confirmed. The adapter owns the
 * selection, exposed as a SparseArray keyed by integer. prepareContent attaches the adapter and
 * toggles initialPosition. Each row tap toggles the tapped coupon's parsed number and re-checks
 * whether the submit button should be enabled. Confirm passes the first one or two selected keys
 * to the listener and dismisses.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.util.SparseArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.bottomsheet.adapter.ChangeDateConnectSelectTravelAdapter;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.changedate.TicketCouponListBean;

import java.util.List;

public class ChangeDateSelectTripsDialog extends BaseBottomSheet {

    @BindView(R.id.recycler_view_dialog_sheet)
    public RecyclerView recycler_view_dialog_sheet;
    @BindView(R.id.bt_dialog_conn_travel_submit)
    public Button bt_dialog_conn_travel_submit;

    private ChangeDateConnectSelectTravelAdapter travelAdapter;
    private OnTripsSelectedListener              listener;
    private List<TicketCouponListBean> ticketCouponList;
    /**
     * Passed straight to toggleSelection, the same method that row taps call with a parsed coupon
     * number.
     */
    private final int                  initialPosition;

    public ChangeDateSelectTripsDialog(AppCompatActivity activity,
                                       List<TicketCouponListBean> ticketCouponList,
                                       int initialPosition) {
        super(activity);
        this.ticketCouponList = ticketCouponList;
        this.initialPosition = initialPosition;
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TicketCouponListBean item = travelAdapter.getItem(position);
        // Selection is toggled by the tapped coupon's number parsed to int, not by the row
        // position.
        travelAdapter.toggleSelection(StringUtils2.parseIntOrZero(item.getCouponNumber()));

        SparseArray<String> selectedCoupons = travelAdapter.getSelectedCoupons();
        // Submit is enabled only while at least one key stays selected after the toggle; a null
        // array counts as none.
        if (selectedCoupons != null && selectedCoupons.size() > 0) {
            bt_dialog_conn_travel_submit.setEnabled(true);
        } else {
            bt_dialog_conn_travel_submit.setEnabled(false);
        }
    }

    @Override
    protected void prepareContent() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler_view_dialog_sheet.setLayoutManager(linearLayoutManager);
        travelAdapter = new ChangeDateConnectSelectTravelAdapter(R.layout.item_chage_date_conn_select_travel, ticketCouponList);
        travelAdapter.setOnItemClickListener(this::onItemClick);
        // Enabled up front; only a row tap re-evaluates it, and onViewClick still returns early
        // when nothing is selected.
        bt_dialog_conn_travel_submit.setEnabled(true);
        recycler_view_dialog_sheet.setAdapter(travelAdapter);

        // The initial value goes through the same toggle as a tap, after the adapter is attached.
        travelAdapter.toggleSelection(initialPosition);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.change_date_select_trips_dialog_layout;
    }

    @Override
    protected int getTitleResId() {
        return R.string.change_date_select_trip_dialog_title;
    }

    @OnClick(R.id.bt_dialog_conn_travel_submit)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.bt_dialog_conn_travel_submit:
                SparseArray<String> selectedCoupons = travelAdapter.getSelectedCoupons();
                // With a null or empty selection, confirm does nothing and the sheet stays open.
                if (selectedCoupons == null || selectedCoupons.size() <= 0) {
                    return;
                }
                // SparseArray keeps keys in ascending order, so the two smallest selected keys are
                // sent and any further ones are left out; e.g. keys {3, 7} give (3, 7) and a lone
                // key 5 gives (5, -1).
                if (selectedCoupons.size() > 1) {
                    listener.onTripsSelected(selectedCoupons.keyAt(0), selectedCoupons.keyAt(1));
                } else {
                    listener.onTripsSelected(selectedCoupons.keyAt(0), -1);
                }
                dismiss();
                break;
        }
    }

    /**
     * Returns this so the setter can be chained onto the constructor.
     */
    public ChangeDateSelectTripsDialog setOnTripsSelectedListener(OnTripsSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnTripsSelectedListener {
        void onTripsSelected(int first, int second);
    }
}
