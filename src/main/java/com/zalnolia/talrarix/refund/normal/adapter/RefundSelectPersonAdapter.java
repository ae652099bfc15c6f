/*
 * Lets the user pick several tickets of a refund request while keeping linked tickets together.
 * The selection is a SparseArray keyed by row position. toggleSelection updates it, follows linked
 * ticket numbers, tells an optional listener whether anything is selected, then rebinds all rows
 * so convert can redraw each check state.
 */
package com.zalnolia.talrarix.refund.normal.adapter;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.refund.TicketRefundBean;
import com.zalnolia.talrarix.refund.view.RefundPersonLayout;

import java.util.List;

import app.refund6.BooleanCallback;

public class RefundSelectPersonAdapter extends BaseQuickAdapter<TicketRefundBean.NewRefundTicketInfosBean, BaseViewHolder> {

    /**
     * Key and value are both the row position, and only the presence of a key matters.
     * getSelectedPositions hands out this same array, so changes made through it alter the
     * adapter's selection.
     */
    private SparseArray<Integer> selectedPositions = new SparseArray<>();
    private BooleanCallback selectionListener;

    public RefundSelectPersonAdapter(@Nullable List<TicketRefundBean.NewRefundTicketInfosBean> data) {
        super(R.layout.item_refund_passenger, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketRefundBean.NewRefundTicketInfosBean item) {
        RefundPersonLayout personLayout = helper.getView(R.id.l_refund_passenger_person);
        personLayout.setDataSelected(item, selectedPositions.get(helper.getLayoutPosition()) != null);
    }

    public SparseArray<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    public void toggleSelection(int position) {
        // A null lookup means the row is not selected yet, so this tap selects it; otherwise the
        // tap deselects it.
        Integer selected = selectedPositions.get(position);
        TicketRefundBean.NewRefundTicketInfosBean bean = getItem(position);
        if (selected == null) {
            selectedPositions.put(position, position);
            onItemSelected(bean, position);
            //如果有关联票号 则加入到选中
            List<String> linkTickets = bean.getLinkTickets();
            // Selecting also selects every row whose ticket number appears in this ticket's
            // linkTickets; if ticket A lists B, tapping A selects both A and B.
            if (linkTickets != null && linkTickets.size() > 0) {
                for (int i = 0; i < getData().size(); i++) {
                    TicketRefundBean.NewRefundTicketInfosBean temp = getData().get(i);
                    if (linkTickets.contains(getData().get(i).getTicketNumber())) {
                        selectedPositions.put(i, i);
                        onItemSelected(temp, i);
                    }
                }
            }
        } else {
            // Deselecting removes this row and every row whose own linkTickets lists this ticket's
            // number. With A listing B, tapping A again removes A, but B stays selected unless B
            // lists A.
            selectedPositions.delete(position);
            onItemDeselected(bean, position);
            //关联了当前票号的票一并从选中列表中去除
            for (int i = 0; i < getData().size(); i++) {
                TicketRefundBean.NewRefundTicketInfosBean item = getData().get(i);
                List<String> linkTickets = item.getLinkTickets();
                if (linkTickets != null && linkTickets.size() > 0 && linkTickets.contains(bean.getTicketNumber())) {
                    selectedPositions.delete(i);
                    onItemDeselected(item, i);
                }
            }
        }
        if (selectionListener != null) {
            // Reports true while at least one row remains selected.
            selectionListener.onResult(selectedPositions.size() > 0);
        }
        notifyDataSetChanged();
    }

    public void setSelectionListener(BooleanCallback callback) {
        this.selectionListener = callback;
    }

    private void onItemSelected(TicketRefundBean.NewRefundTicketInfosBean item, int position) {
    }

    private void onItemDeselected(TicketRefundBean.NewRefundTicketInfosBean item, int position) {
    }
}
