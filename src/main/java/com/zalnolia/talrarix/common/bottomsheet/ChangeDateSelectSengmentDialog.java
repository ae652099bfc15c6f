/*
 * Flattens the coupon lists of all tickets in a connected order into one list, tagging each entry
 * with its ticket's travel order, and shows that list to choose from. A row tap enables the
 * confirm button and records the position in the adapter. On confirm the tickets are searched
 * again for the entry equal to the selected item. That ticket's model and the entry's index within
 * its own list go to the listener.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.bottomsheet.adapter.ChangeDateSelectSengmentDialogAdapter;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;
import com.zalnolia.talrarix.model.changedate.ConnectChangeDate;
import com.zalnolia.talrarix.model.changedate.TicketCouponListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick one segment out of all tickets of a connected change-date order.
 */
public class ChangeDateSelectSengmentDialog extends BaseBottomSheet {

    private OnSegmentSelectedListener   listener;
    private ConnectChangeDate           connectChangeDate;
    /**
     * Created in prepareContent; onItemClick and onViewClick both read it, so they rely on
     * prepareContent having run first.
     */
    private ChangeDateSelectSengmentDialogAdapter segmentAdapter;

    @BindView(R.id.recycler_menu) RecyclerView recycler_menu;
    @BindView(R.id.btn_refund_select_person) Button btn_refund_select_person;

    public ChangeDateSelectSengmentDialog(@NonNull AppCompatActivity activity, ConnectChangeDate connectChangeDate) {
        super(activity);
        this.connectChangeDate = connectChangeDate;
    }

    /**
     * Nothing in this class disables the button again, so after the first tap it stays enabled
     * while the adapter tracks which row is chosen.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        btn_refund_select_person.setEnabled(true);
        segmentAdapter.setSelectedPosition(position);
    }

    @Override
    protected void prepareContent() {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.list_divider));
        recycler_menu.addItemDecoration(dividerItemDecoration);
        List<TicketCouponListBean> list = new ArrayList<>();
        // Each ticket's beans get its travel order before being appended, so every flat entry
        // still carries its origin; e.g. tickets with 2 and 1 segments yield 3 rows, the first two
        // with the first ticket's order.
        for (int i = 0; i < connectChangeDate.getTicketImageList().size(); i++) {
            List<TicketCouponListBean> ticketCouponList = connectChangeDate.getTicketImageList().get(i).getTicketCouponList();
            for (TicketCouponListBean couPonBean : ticketCouponList) {
                couPonBean.setTraveler_order(connectChangeDate.getTicketImageList().get(i).getTravel_order());
            }
            list.addAll(ticketCouponList);
        }
        segmentAdapter = new ChangeDateSelectSengmentDialogAdapter(list);
        recycler_menu.setAdapter(segmentAdapter);
        segmentAdapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_refund_select_person;
    }

    @Override
    protected int getTitleResId() {
        return R.string.change_date_select_sengent_title;
    }

    @OnClick(R.id.btn_refund_select_person)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_refund_select_person:
                if (listener != null) {
                    // The selected row is mapped back by equals, scanning tickets in order; the
                    // first ticket holding an equal entry wins, and l is the index within that
                    // ticket's list, not the flat position.
                    TicketCouponListBean item = segmentAdapter.getItem(segmentAdapter.getSelectedPosition());
                    for (int i = 0; i < connectChangeDate.getTicketImageList().size(); i++) {
                        ChangeDateTravelModel couPonBean = connectChangeDate.getTicketImageList().get(i);

                        for (int l = 0; l < couPonBean.getTicketCouponList().size(); l++) {
                            if (couPonBean.getTicketCouponList().get(l).equals(item)) {
                                listener.onSegmentSelected(couPonBean, l);
                                // Dismisses and returns at the first match; if no entry matches,
                                // or no listener is set, nothing is reported and the sheet stays
                                // open.
                                dismiss();
                                return;
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Returns this so the setter can be chained onto the constructor.
     */
    public ChangeDateSelectSengmentDialog setOnSegmentSelectedListener(OnSegmentSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnSegmentSelectedListener {
        void onSegmentSelected(ChangeDateTravelModel travelModel, int position);
    }

}
