/*
 * Lets the user pick lounge vouchers from a list and reports the ones picked. show() puts the
 * voucher list in the arguments and keeps the SelectionListener in a field. bindContent() hands
 * the list to a LoungeVoucherSelectAdapter, whose change callback re-evaluates whether the confirm
 * button is enabled. Confirm collects, from the adapter's data, the vouchers whose isSelected flag
 * is set and passes them to the listener before dismissing. The close icon and the
 * view_match_parent area only dismiss.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zalnolia.talrarix.common.dialogfragment.adapter.LoungeVoucherSelectAdapter;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.model.LoungeVoucherDetailModel;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class DialogLoungeVoucherSelect extends BaseDialogFragment {


    @BindView(R.id.view_match_parent)
    View viewMatchParent;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.contentView)
    LinearLayout contentView;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnConfirm)
    AirButton btnConfirm;
    /**
     * Read from the arguments in bindContent() and handed to the adapter; selection state is later
     * read from adapter.getData(), not from this field.
     */
    private ArrayList<LoungeVoucherDetailModel.VoucherInfoListDTO> voucherList;
    /**
     * Held only in this field, not in the arguments; onClick skips the callback when it is null.
     */
    private SelectionListener listener;
    private LoungeVoucherSelectAdapter adapter;

    public interface SelectionListener {
        void onSelected(List<LoungeVoucherDetailModel.VoucherInfoListDTO> selectedVouchers);
    }

    @Override
    protected int getLayoutId() {
        return 2131559158;
    }

    @Override
    protected void bindContent() {
        // Without arguments, no adapter is created and the list stays empty.
        if (getArguments() == null) return;
        voucherList =
                getArguments().getParcelableArrayList("data");
        // The adapter calls onAdapterChanged when it reports a change, which keeps the confirm
        // button in step with the selection.
        adapter = new LoungeVoucherSelectAdapter(this::onAdapterChanged);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setData2(voucherList);
    }

    @OnClick({ R.id.ivClose ,R.id.btnConfirm, R.id.view_match_parent})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        int id = view.getId();
        // Both close paths dismiss without calling the listener.
        if (id == R.id.ivClose || id==R.id.view_match_parent) {
            dismiss();
        } else if (id == R.id.btnConfirm) {
            if (listener != null) {
                // The selection is collected before dismiss().
                listener.onSelected(getSelectedVouchers());
            }
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private List<LoungeVoucherDetailModel.VoucherInfoListDTO> getSelectedVouchers() {
        List<LoungeVoucherDetailModel.VoucherInfoListDTO> selected = new ArrayList<>();
        // Keeps adapter order: for flags [false, true, true] the result holds the second and third
        // vouchers; with none selected it returns an empty list, never null.
        for (LoungeVoucherDetailModel.VoucherInfoListDTO voucher : adapter.getData()) {
            if (voucher.isSelected) selected.add(voucher);
        }
        return selected;
    }

    private void onAdapterChanged() {
        updateConfirmButton();
    }

    public static void show(AppCompatActivity activity, ArrayList<LoungeVoucherDetailModel.VoucherInfoListDTO> vouchers,
                            SelectionListener listener) {
        DialogLoungeVoucherSelect dialog = new DialogLoungeVoucherSelect();
        dialog.listener = listener;
        Bundle args = new Bundle();
        args.putParcelableArrayList("data", vouchers);
        dialog.setArguments(args);
        dialog.showDialog(activity, DialogLoungeVoucherSelect.class.getSimpleName());
    }

    // The confirm button is enabled only while at least one voucher is selected
    private void updateConfirmButton() {
        boolean hasSelected = false;
        // Stops at the first selected voucher; for flags [false, true, false] the loop ends at the
        // second item and the button is enabled.
        for (LoungeVoucherDetailModel.VoucherInfoListDTO voucher : adapter.getData())
            if (voucher.isSelected) { hasSelected = true; break; }
        btnConfirm.setEnabled(hasSelected);
    }




}
