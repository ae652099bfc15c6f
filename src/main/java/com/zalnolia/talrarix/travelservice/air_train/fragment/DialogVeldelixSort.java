/*
 * Bottom-anchored dialog that shows sort options in a two-column grid and hands the list back on
 * confirm. show() puts the listener in a field and the options in the arguments bundle.
 * bindContent() builds the grid and registers this dialog as the adapter's item listener.
 * onItemClick moves the isSelected flag to the clicked option, changing the models in place.
 * btn_sure passes the adapter's list to OnSortConfirmListener and dismisses; close and the blank
 * area only dismiss.
 */
package com.zalnolia.talrarix.travelservice.air_train.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.ticket_book.TicketFilterModel;
import com.zalnolia.talrarix.ticketbook.decoration.GridItemDecoration;
import com.zalnolia.talrarix.travelservice.air_train.adapter.VeldeLixSortAdapter;

import java.io.Serializable;
import java.util.List;

@NBSInstrumented
public class DialogVeldelixSort extends BaseDialogFragment implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    private OnSortConfirmListener listener;
    private VeldeLixSortAdapter sortAdapter;

    private Bundle buildArguments(List<TicketFilterModel> filterTypeList) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("filterTypeList", (Serializable) filterTypeList);
        return bundle;
    }

    public static void show(AppCompatActivity activity, List<TicketFilterModel> filterTypeList, OnSortConfirmListener listener) {
        DialogVeldelixSort dialogFragment = new DialogVeldelixSort();
        dialogFragment.setListener(listener);
        dialogFragment.setArguments(dialogFragment.buildArguments(filterTypeList));
        dialogFragment.showDialog(activity, DialogVeldelixSort.class.getSimpleName());
    }

    private void initRecycler() {
        // There is no default list here: the arguments list is used as given, for both the
        // decoration and the adapter.
        List<TicketFilterModel> filterTypeList = (List<TicketFilterModel>) getArguments().getSerializable("filterTypeList");
        recycle_view.setLayoutManager(new GridLayoutManager(getHostActivity(), 2));
        recycle_view.addItemDecoration(new GridItemDecoration(DensityUtils2.dp2px(10.0F), filterTypeList));
        sortAdapter = new VeldeLixSortAdapter(filterTypeList);
        recycle_view.setAdapter(sortAdapter);
        // Registering this dialog as the item listener routes every option click through
        // onItemClick.
        sortAdapter.setOnItemClickListener(this);
    }

    public void setListener(OnSortConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bindContent() {
        window.setGravity(Gravity.BOTTOM);
        setStyle(0, R.style.Theme_AppCompat_Dialog_NoBgNoTitle);
        initRecycler();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_air_train_sort;
    }

    @OnClick({R.id.iv_close, R.id.v_blank, R.id.btn_sure})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.v_blank:
                dismiss();
                break;
            case R.id.btn_sure:
                // The caller receives the adapter's list, whose isSelected flags show the final
                // choice. The listener must be set before this click.
                listener.onConfirm(sortAdapter.getData());
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TicketFilterModel sampleModel = (TicketFilterModel) adapter.getItem(position);
        List<TicketFilterModel> filterTypeList = sortAdapter.getData();
        TicketFilterModel selectModel = null;
        for (TicketFilterModel model : filterTypeList) {
            if (model.isSelected) {
                selectModel = model;
                break;
            }
        }
        // only switch the selection when another item was clicked
        if (selectModel == null || !TextHelper.textEquals(selectModel.t, sampleModel.t)) {
            sampleModel.isSelected = true;
            if (selectModel != null) {
                selectModel.isSelected = false;
            }
            // The same list is passed back so the adapter redraws with the flags that were just
            // changed.
            sortAdapter.replaceData(filterTypeList);
        }
    }

    /**
     * Called with the adapter's own list on confirm.
     */
    public interface OnSortConfirmListener {
        void onConfirm(List<TicketFilterModel> filterTypeList);
    }
}
