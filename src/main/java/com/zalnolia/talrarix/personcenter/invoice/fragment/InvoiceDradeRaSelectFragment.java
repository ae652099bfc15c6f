/*
 * Shows a dialog listing the parcelable items from its arguments, lets the user toggle them
 * through InvoiceDradeRaSelectAdapter, and on confirm passes the items whose isSelected flag is
 * set to the listener before dismissing. showDradeRaSelect builds the fragment, puts the list and
 * title into the arguments bundle and sets the listener as a plain field. bindContent later reads
 * the list and title back and fills the recycler view. Each selection change the adapter reports
 * re-runs updateConfirmButton, which enables confirm once any item is selected.
 */
package com.zalnolia.talrarix.personcenter.invoice.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import com.zalnolia.talrarix.model.InvoiceDradeRaSelectDialogItemModel;
import com.zalnolia.talrarix.personcenter.invoice.adapter.InvoiceDradeRaSelectAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog that lists lounge items to pick from. Confirm hands the selected ones to a
 * DradeRaSelectListener.
 */
@NBSInstrumented
public class InvoiceDradeRaSelectFragment extends BaseDialogFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_confirm)
    AirButton btnConfirm;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Created in bindContent; getSelectedItems and updateConfirmButton both read this adapter's
     * data, so they depend on bindContent having run with arguments present.
     */
    InvoiceDradeRaSelectAdapter adapter;
    ArrayList<InvoiceDradeRaSelectDialogItemModel> items;
    DradeRaSelectListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invoice_pay_lounge;
    }

    @Override
    protected void bindContent() {
        if (getArguments() == null) {
            return;
        }
        items = getArguments().getParcelableArrayList("data");
        String title = getArguments().getString("title");
        // An empty or missing title keeps whatever text the layout gives tv_title.
        if (StringUtils.isNotEmpty(title)) {
            tvTitle.setText(title);
        }
        // The adapter calls back on each selection change. Nothing here sets the confirm button's
        // starting state, so it stays as the layout defines it until the first callback.
        adapter = new InvoiceDradeRaSelectAdapter(this::onSelectionChanged);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setData2(items);
    }

    private void onSelectionChanged() {
        updateConfirmButton();
    }

    @OnClick({R.id.iv_close, R.id.iv_dismiss, R.id.btn_confirm})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.iv_dismiss:
                dismiss();
                break;
            case R.id.btn_confirm:
                // Dismiss runs even with no listener, so confirm always closes the dialog.
                if (listener != null) {
                    listener.onConfirm(getSelectedItems());
                }
                dismiss();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public static void showDradeRaSelect(AppCompatActivity activity, String title, ArrayList<InvoiceDradeRaSelectDialogItemModel> items, DradeRaSelectListener listener) {
        InvoiceDradeRaSelectFragment fragment = new InvoiceDradeRaSelectFragment();
        // The listener lives only in this field, not in the bundle with the data and title.
        fragment.listener = listener;
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", items);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        fragment.showDialog(activity, InvoiceDradeRaSelectFragment.class.getSimpleName());
    }

    /**
     * Walks the adapter's data in order and collects the model objects whose isSelected is true;
     * for flags [false, true, true] it returns the second and third items.
     */
    private List<InvoiceDradeRaSelectDialogItemModel> getSelectedItems() {
        List<InvoiceDradeRaSelectDialogItemModel> selectedItems = new ArrayList<>();
        for (InvoiceDradeRaSelectDialogItemModel item : adapter.getData()) {
            if (item.isSelected) {
                selectedItems.add(item);
            }
        }
        return selectedItems;
    }

    /**
     * Stops at the first selected item. For flags [false, true, false] the loop breaks on the
     * second item and confirm is enabled; an all-false or empty list disables it.
     */
    private void updateConfirmButton() {
        boolean hasSelected = false;
        for (InvoiceDradeRaSelectDialogItemModel item : adapter.getData()) {
            if (item.isSelected) {
                hasSelected = true;
                break;
            }
        }
        btnConfirm.setEnabled(hasSelected);
    }

    /**
     * Receives the selected items, in adapter order, when confirm is pressed.
     */
    public interface DradeRaSelectListener {
        void onConfirm(List<InvoiceDradeRaSelectDialogItemModel> items);
    }
}
