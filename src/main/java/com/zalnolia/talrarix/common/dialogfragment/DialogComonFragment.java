/*
 * Bottom dialog that lists cabin choices built from two parallel string-array resources, with the
 * entry at the "selectPosition" argument marked. Tapping a row marks it in the adapter. After 200
 * ms, the row's model is passed to the listener and the dialog closes.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import app.network.rx.RxTaskHelper;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.model.ticket_book.CommonSelectModel;
import com.zalnolia.talrarix.ticketbook.adapter.CommonSelectAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@NBSInstrumented
public class DialogComonFragment extends BaseDialogFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    private CommonSelectAdapter adapter;
    private OnCommonSelectListener listener;


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_cabin_select;
    }

    @Override
    protected void bindContent() {
        window.setGravity(Gravity.BOTTOM);
        windowAnimation = R.style.DialogBaseAnimation;
        initList();
    }

    private void initList() {
        // getArguments must be non-null here. If the key is absent, getInt returns 0, so the first
        // entry is marked.
        int selectPosition = getArguments().getInt("selectPosition");
        List<CommonSelectModel> list = new ArrayList<>();
        List<String> names = Arrays.asList(getResources().getStringArray(R.array.array_cabin_name));
        List<String> submits = Arrays.asList(getResources().getStringArray(R.array.array_cabin_submit));
        // Names and submit values are paired by index. The loop runs over names, so the submit
        // array needs at least as many entries.
        for (int i = 0; i < names.size(); i++) {
            CommonSelectModel model = new CommonSelectModel(names.get(i), submits.get(i));
            if (i == selectPosition) {
                // Only the matching model gets selectPosition set. Example: with selectPosition 1,
                // the second model's selectPosition becomes 1 and the others keep their default.
                model.selectPosition = i;
            }
            list.add(model);
        }
        recycle_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CommonSelectAdapter(list);
        recycle_view.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @OnClick({R.id.iv_close_dialog, R.id.view_match_parent})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Both ids dismiss the dialog. Any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.iv_close_dialog:
            case R.id.view_match_parent:
                dismissDialog();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The model is read before the delay, so the callback gets the tapped item.
        CommonSelectModel model = (CommonSelectModel) adapter.getItem(position);
        this.adapter.selectItem(position);
        RxTaskHelper.subscribeAfterMillis(this, 200, aLong -> {
            // The listener runs before dismissDialog, while the dialog is still showing.
            listener.onCommonSelected(model);
            dismissDialog();
        });
    }

    public interface OnCommonSelectListener {
        void onCommonSelected(CommonSelectModel model);
    }
}
