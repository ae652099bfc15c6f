/*
 * Lets the user pick one relation from a list and reports the choice to a listener. showShipDialog
 * stores the current relation type in the arguments and the listener in a field. bindContent sets
 * the window animation and builds the list from two parallel string arrays, marking the entry
 * whose relation type matches the stored one. A tap marks only that row, redraws the list and,
 * after a short delay, dismisses the dialog and passes the tapped item to the listener. The cancel
 * and close buttons only dismiss.
 */
package com.zalnolia.talrarix.common.dialogfragment.um;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.adapter.DialogUmShipAdapter;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.UmShipModel;

import app.network.rx.RxTaskHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@NBSInstrumented
public class DialogUmShipFragment extends BaseDialogFragment implements BaseQuickAdapter.OnItemClickListener {

    public static void showShipDialog(AppCompatActivity activity, String shipType, OnShipSelectListener selectListener) {
        DialogUmShipFragment dialog = new DialogUmShipFragment();
        dialog.setSelectListener(selectListener);
        dialog.setArguments(dialog.buildArguments(shipType));
        dialog.showIn(activity, DialogUmShipFragment.class.getSimpleName());
    }

    @BindView(R.id.recycle_view) RecyclerView recycle_view;

    private DialogUmShipAdapter adapter;
    private OnShipSelectListener selectListener;

    private Bundle buildArguments(String shipType) {
        Bundle bundle = new Bundle();
        bundle.putString("relationType", shipType);
        return bundle;
    }

    @Override
    protected int getLayoutId() {
        return 2131559235;
    }

    private void initList() {
        String relationType = getArguments().getString("relationType");
        List<UmShipModel> list = new ArrayList<>();
        // The two arrays are read in step: entry i takes its first value from shipList and its
        // second from indexList. indexList therefore needs at least as many entries as shipList,
        // or the loop fails with an index error.
        List<String> shipList = new ArrayList<>(Arrays.asList(getResources().getStringArray(2130903051)));
        List<String> indexList = new ArrayList<>(Arrays.asList(getResources().getStringArray(2130903052)));
        for (int i = 0; i < shipList.size(); i++) {
            UmShipModel model = new UmShipModel(shipList.get(i), indexList.get(i));
            // Each entry whose relation type matches the stored one is marked "1"; an unmatched
            // type leaves every entry unselected.
            if (TextHelper.contentEquals3(relationType, model.relationType)) {
                model.isSelected = "1";
            }
            list.add(model);
        }
        recycle_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new DialogUmShipAdapter(getActivity(), list);
        recycle_view.setAdapter(adapter);
        // This fragment is the item click handler, so row taps arrive in onItemClick below.
        adapter.setOnItemClickListener(this);
    }

    public void setSelectListener(OnShipSelectListener selectListener) {
        this.selectListener = selectListener;
    }


    @Override
    protected void bindContent() {
        windowAnimation = 2131886335;
        initList();
    }

    /**
     * Both buttons only dismiss; no choice is reported on cancel.
     */
    @OnClick({R.id.tv_btn_cancle, R.id.iv_cancel})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_btn_cancle:
            case R.id.iv_cancel:
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The parameter adapter shadows the field: rows are read from the adapter that raised the
        // click, while the redraw uses this.adapter.
        List<UmShipModel> list = adapter.getData();
        // Selection is exclusive: the tapped row gets "1" and every other row is reset to an empty
        // string, so a new tap moves the mark instead of adding one. Tapping position 2 of 4 rows
        // leaves rows 0, 1 and 3 with "" and row 2 with "1".
        for (int i = 0; i < list.size(); i++) {
            UmShipModel shipModel = list.get(i);
            if (i == position) {
                shipModel.isSelected = "1";
            } else {
                shipModel.isSelected = "";
            }
        }
        this.adapter.notifyDataSetChanged();
        // Report the choice after a short delay so the new selection is shown first
        RxTaskHelper.subscribeAfterMillis(this, 200, o -> onShipSelected(adapter, position, o));
    }

    /**
     * The item is read from the adapter passed to onItemClick at the tapped position.
     * Without selectListener (as after recreation) the choice is not reported.
     */
    private void onShipSelected(BaseQuickAdapter quickAdapter, int position, Long aLong) throws Exception {
        // The dismissal is requested before the listener runs, so the listener is called after
        // this dialog has been asked to close.
        dismiss();
        if (selectListener != null) {
            selectListener.onSelected((UmShipModel) quickAdapter.getItem(position));
        }
    }

    public interface OnShipSelectListener {
        void onSelected(UmShipModel shipModel);
    }
}
