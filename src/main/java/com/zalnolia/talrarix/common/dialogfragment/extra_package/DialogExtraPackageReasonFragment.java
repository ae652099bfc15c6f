/*
 * Shows a dialog listing refund reasons from a string-array resource. When one is tapped, it marks
 * the item and refreshes the list. After 200 ms it dismisses the dialog and passes the tapped item
 * to an OnReasonSelectedListener. bindContent sets the window animation and builds the list, and
 * the two bound buttons only dismiss.
 */
package com.zalnolia.talrarix.common.dialogfragment.extra_package;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.adapter.DialogExtraPackageAdapter;
import com.zalnolia.talrarix.model.RefundReasonModel;
import com.zalnolia.talrarix.model.UmShipModel;

import app.network.rx.RxTaskHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@NBSInstrumented
public class DialogExtraPackageReasonFragment extends BaseDialogFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    private DialogExtraPackageAdapter reasonAdapter;
    private OnReasonSelectedListener selectListener;

    @Override
    protected int getLayoutId() {
        return 2131559136;
    }

    @Override
    protected void bindContent() {
        // windowAnimation is a base-class field; this picks the standard_dialog style for this
        // dialog.
        windowAnimation = R.style.standard_dialog;
        initRecycler();
    }

    private void initRecycler() {
        List<RefundReasonModel> reasonList = new ArrayList<>();
        // The order of the resource array is the order in which the reasons are displayed.
        List<String> reasons = Arrays.asList(getResources().getStringArray(R.array.arrays_refund_reason));
        for (int i = 0; i < reasons.size(); i++)
            reasonList.add(new RefundReasonModel(reasons.get(i)));
        recycle_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives the reason strings read from resources.
        reasonAdapter = new DialogExtraPackageAdapter(getActivity(), reasons);
        recycle_view.setAdapter(reasonAdapter);
        reasonAdapter.setOnItemClickListener(this);
    }

    /**
     * Receives the reason item the user tapped.
     */
    public interface OnReasonSelectedListener {
        void onReasonSelected(UmShipModel reasonModel);
    }

    /**
     * Both bound views only dismiss; no reason is reported on close.
     */
    @OnClick({R.id.iv_close, 2131368120})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_close:
            case 2131368120:
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is marked and the list redrawn before the delay, so the mark is visible during
        // the 200 ms before dismissal.
        UmShipModel umShipModel = (UmShipModel) adapter.getItem(position);
        umShipModel.isSelected = "1";
        reasonAdapter.notifyDataSetChanged();
        RxTaskHelper.subscribeAfterMillis(this, 200, l -> onDelayedSelect(umShipModel, l));
    }

    /**
     * Dismisses before notifying the listener, so the listener runs while the dialog is already
     * going away.
     */
    private void onDelayedSelect(UmShipModel umShipModel, Long l) throws Exception {
        dismiss();
        selectListener.onReasonSelected(umShipModel);
    }
}
