/*
 * Shows the tickets of an order as a selectable list in a bottom sheet and reports which one the
 * user chose for refund. Tapping a row records it as the adapter's selected position and enables
 * the confirm button. Confirm passes that position to the listener and closes the sheet. The title
 * depends on whether the order is a connecting flight.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.order.TicketDetailsModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.bottomsheet.adapter.RefundSelectSengmentAdapter;

import java.util.List;

public class ConnectRefundSelectSengmentDialog extends BaseBottomSheet {
    @BindView(R.id.recycler_menu)
    RecyclerView recycler_menu;

    @BindView(R.id.btn_refund_select_person)
    Button btn_refund_select_person;

    /**
     * Stored as given and handed to the adapter; the reported position is a row position in that
     * adapter.
     */
    List<TicketDetailsModel.TicketModel> tickets;
    boolean isConnectFlight;

    private RefundSelectSengmentAdapter adapter;
    private SegmentSelectListener listener;

    public ConnectRefundSelectSengmentDialog(@NonNull AppCompatActivity activity, List<TicketDetailsModel.TicketModel> tickets, boolean isConnectFlight) {
        super(activity);
        this.tickets = tickets;
        this.isConnectFlight = isConnectFlight;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_connect_refund_select_sengment;
    }

    @Override
    protected int getTitleResId() {
        return isConnectFlight ? R.string.connect_select_sengment_to_refund : R.string.connect_select_sengment_to_refund_no_exist;
    }

    @Override
    protected void prepareContent() {
        // Rows are separated by the menu divider drawable.
        DividerItemDecoration divider = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(activity, R.drawable.recycler_divider_menu));
        recycler_menu.addItemDecoration(divider);

        adapter = new RefundSelectSengmentAdapter(tickets);
        recycler_menu.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> onSegmentClicked(adapter, view, position));
    }

    /**
     * The adapter parameter shadows the field, so the selection is stored through this.adapter.
     */
    private void onSegmentClicked(BaseQuickAdapter adapter, View view, int position) {
        btn_refund_select_person.setEnabled(true);
        this.adapter.setSelectedPosition(position);
    }

    @OnClick(R.id.btn_refund_select_person)
    public void onViewClick(View view) {
        // Without a listener the click does nothing and the sheet stays open. With one, the
        // recorded selection is sent before dismissing.
        if (view.getId() == R.id.btn_refund_select_person) {
            if (listener != null) {
                listener.onSegmentSelected(adapter.getSelectedPosition());
                dismiss();
            }
        }
    }

    public ConnectRefundSelectSengmentDialog setOnSegmentSelectedListener(SegmentSelectListener l) {
        this.listener = l;
        return this;
    }

    public interface SegmentSelectListener {
        void onSegmentSelected(int position);
    }
}
