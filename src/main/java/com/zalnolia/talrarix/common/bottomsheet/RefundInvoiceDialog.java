/*
 * Bottom sheet that shows invoice beans in a selectable list and submits the chosen ones.
 * prepareContent creates the adapter and passes it onAdapterChanged, which the adapter can call to
 * recompute whether submit is enabled. Clicking submit collects the selected beans at that moment,
 * hands them to the optional listener and dismisses.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnolia.talrarix.common.bottomsheet.adapter.RefundInvoiceAdapter;
import com.zalnolia.talrarix.model.refund.history.RefundHistoryDetailsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交发票
 */
public class RefundInvoiceDialog extends BaseBottomSheet {

    @BindView(2131364388)
    RecyclerView recycler_view_dialog_sheet;
    @BindView(2131362052)
    Button bt_dialog_conn_travel_submit;

    private OnInvoiceSubmitListener listener;
    /**
     * Created in prepareContent. updateSubmitState and getSelectedInvoices both read its data, so
     * they need prepareContent to have run.
     */
    private RefundInvoiceAdapter adapter;
    private List<RefundHistoryDetailsModel.InvoiceBean> invoices;

    public RefundInvoiceDialog(@NonNull AppCompatActivity activity, List<RefundHistoryDetailsModel.InvoiceBean> invoices) {
        super(activity);
        this.invoices = invoices;
    }

    @Override
    protected int getLayoutResId() {
        return 2131559188;
    }

    @Override
    protected int getTitleResId() {
        return 2131823592;
    }

    /**
     * Submit is enabled when at least one item is selected and no selected item is already invoiced.
     */
    private void updateSubmitState() {
        // For example, with beans A selected and ifInvoiced "0" and B selected and "1", enable
        // becomes true and noneInvoiced false, so the button is disabled. With nothing selected,
        // it stays disabled.
        boolean enable = false;
        boolean noneInvoiced = true;
        List<RefundHistoryDetailsModel.InvoiceBean> invoiceBeans = adapter.getData();
        for (RefundHistoryDetailsModel.InvoiceBean bean : invoiceBeans) {
            if (!bean.isSelected) continue;
            enable = true;
            // The constant-first equals treats a null ifInvoiced as not invoiced. The loop breaks
            // because one invoiced selection already fixes the result.
            if ("1".equals(bean.getIfInvoiced())) {
                noneInvoiced = false;
                break;
            }
        }
        bt_dialog_conn_travel_submit.setEnabled(enable && noneInvoiced);
    }

    private List<RefundHistoryDetailsModel.InvoiceBean> getSelectedInvoices() {
        // Builds a new list in adapter order, so the listener can keep it without it changing
        // along with the adapter's data.
        List<RefundHistoryDetailsModel.InvoiceBean> data = new ArrayList<>();
        List<RefundHistoryDetailsModel.InvoiceBean> invoiceBeans = adapter.getData();
        for (RefundHistoryDetailsModel.InvoiceBean bean : invoiceBeans) {
            if (!bean.isSelected) continue;
            data.add(bean);
        }
        return data;
    }

    private void onAdapterChanged() {
        updateSubmitState();
    }

    @Override
    protected void prepareContent() {
        // The method reference lets adapter changes re-run updateSubmitState without exposing the
        // dialog to the adapter.
        adapter = new RefundInvoiceAdapter(invoices, this::onAdapterChanged);
        recycler_view_dialog_sheet.setAdapter(adapter);
    }

    @OnClick({2131362052})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case 2131362052:
                // The listener is called before dismiss, with whatever is selected at click time.
                if (listener != null) listener.onSubmit(getSelectedInvoices());
                this.dismiss();
                break;
        }
    }

    public RefundInvoiceDialog setCallback(OnInvoiceSubmitListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnInvoiceSubmitListener {
        void onSubmit(List<RefundHistoryDetailsModel.InvoiceBean> invoices);
    }
}
