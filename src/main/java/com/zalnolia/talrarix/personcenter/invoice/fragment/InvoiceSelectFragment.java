/*
 * Shows a dialog listing the SameListModel items passed in its arguments and returns the selected
 * ones to an InvoiceSelectListener. showInvoiceSelect puts the list into the bundle and sets the
 * listener. bindContent fills the list, starts with confirm disabled and only then subscribes to
 * selection changes. Each selection change re-runs updateConfirmButton. Confirming hands the
 * selected items to the listener and closes the dialog.
 */
package com.zalnolia.talrarix.personcenter.invoice.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.model.InvoiceListModel.SameListModel;
import com.zalnolia.talrarix.personcenter.invoice.adapter.InvoiceSelectAdapter;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class InvoiceSelectFragment extends BaseDialogFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_confirm)
    AirButton btnConfirm;

    private InvoiceSelectAdapter adapter;
    private ArrayList<SameListModel> items;
    private InvoiceSelectListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invoice_select_select;
    }

    @Override
    protected void bindContent() {
        if (getArguments() == null) {
            return;
        }
        items = getArguments().getParcelableArrayList("data");
        adapter = new InvoiceSelectAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setData2(items);
        // Starts disabled because no selection has been reported yet. The listener is attached
        // after setData2, so the data load cannot reach updateConfirmButton through it.
        btnConfirm.setEnabled(false);
        adapter.setSelectionListener(this::onSelectionChanged);
    }

    private void onSelectionChanged() {
        updateConfirmButton();
    }

    @OnClick({R.id.iv_close, R.id.iv_dismiss, R.id.btn_confirm, R.id.cl_action})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.iv_dismiss:
                dismiss();
                break;
            case R.id.btn_confirm:
                // Here dismiss happens only when a listener is set; with none, confirm leaves the
                // dialog open.
                if (listener != null) {
                    listener.onConfirm(getSelectedItems());
                    dismiss();
                }
                break;
            // cl_action clicks are taken in with no effect.
            case R.id.cl_action:
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public static void showInvoiceSelect(AppCompatActivity activity, ArrayList<SameListModel> invoiceItems, InvoiceSelectListener listener) {
        InvoiceSelectFragment fragment = new InvoiceSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", invoiceItems);
        fragment.setArguments(bundle);
        fragment.setListener(listener);
        fragment.showDialog(activity, InvoiceSelectFragment.class.getSimpleName());
    }

    /**
     * Collects, in adapter order, the model objects whose isSelected is true.
     */
    private List<SameListModel> getSelectedItems() {
        List<SameListModel> selectedItems = new ArrayList<>();
        for (SameListModel item : adapter.getData()) {
            if (item.isSelected) {
                selectedItems.add(item);
            }
        }
        return selectedItems;
    }

    // Enabled only when something is selected and every selected item has IFINVOICE "0".
    private void updateConfirmButton() {
        // For two selected items with IFINVOICE "0" and "1", the second sets noInvalidInvoice to
        // false and breaks, which disables confirm. Unselected items are never checked, so an
        // unselected "1" does not matter.
        boolean hasSelected = false;
        boolean noInvalidInvoice = true;
        for (SameListModel item : adapter.getData()) {
            if (item.isSelected) {
                hasSelected = true;
                if (!StringUtils.contentEquals2(item.getIFINVOICE(), "0")) {
                    noInvalidInvoice = false;
                    break;
                }
            }
        }
        btnConfirm.setEnabled(hasSelected && noInvalidInvoice);
    }

    /**
     * showInvoiceSelect calls this before the dialog is shown, so the listener is in place before
     * any confirm.
     */
    public void setListener(InvoiceSelectListener listener) {
        this.listener = listener;
    }

    public interface InvoiceSelectListener {
        void onConfirm(List<SameListModel> items);
    }
}
