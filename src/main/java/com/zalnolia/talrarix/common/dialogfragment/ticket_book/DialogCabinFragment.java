/*
 * Shows a list of cabin choices pinned to the bottom of the screen. The rows come from two
 * parallel string-array resources, and one row is pre-marked from the position passed to show.
 * That position travels in the fragment arguments, while the selection callback is only a field.
 * Tapping a row marks it in the adapter at once. After 200 ms the callback receives the tapped
 * model and the dialog dismisses. The close icon and the cancel text only dismiss.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.os.Bundle;
import android.view.Gravity;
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
import com.zalnolia.talrarix.model.ticket_book.CommonSelectModel;
import com.zalnolia.talrarix.ticketbook.adapter.CommonSelectAdapter;

import app.network.rx.RxTaskHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@NBSInstrumented
public class DialogCabinFragment extends BaseDialogFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    private CommonSelectAdapter adapter;
    private CabinSelectCallback callback;

    /**
     * The position goes into the arguments Bundle, which the platform restores when the fragment
     * is recreated. The callback is only set on this instance.
     */
    public static void show(AppCompatActivity activity, int selectPosition, CabinSelectCallback callback) {
        DialogCabinFragment fragment = new DialogCabinFragment();
        fragment.setCallback(callback);
        fragment.setArguments(fragment.createArguments(selectPosition));
        fragment.showIn(activity, DialogCabinFragment.class.getSimpleName());
    }

    private Bundle createArguments(int selectPosition) {
        Bundle bundle = new Bundle();
        bundle.putInt("selectPosition", selectPosition);
        return bundle;
    }

    private void setupList() {
        Bundle bundle = getArguments();
        // getInt returns 0 when the key is absent, which would pre-mark the first row.
        int selectPosition = bundle.getInt("selectPosition");
        List<CommonSelectModel> list = new ArrayList<>();
        List<String> titleList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.cabin_arr)));
        List<String> subTitleList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.cabin_desc_arr)));
        // The title array drives the loop. The description array is read with the same index i, so
        // it needs at least as many entries as the title array, or get(i) throws.
        for (int i = 0; i < titleList.size(); i++) {
            CommonSelectModel commonSelectModel = new CommonSelectModel(titleList.get(i), subTitleList.get(i));
            // Only the matching row has selectPosition set to i; the other rows keep the model's
            // default. For example, selectPosition 2 with four titles marks the third row. A value
            // outside 0 to size-1 marks no row.
            if (i == selectPosition) {
                commonSelectModel.selectPosition = i;
            }
            list.add(commonSelectModel);
        }
        recycle_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CommonSelectAdapter(list);
        recycle_view.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_cabin_fragment;
    }

    public void setCallback(CabinSelectCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void bindContent() {
        // Anchors the dialog window to the bottom of the screen before the list is filled.
        window.setGravity(Gravity.BOTTOM);
        windowAnimation = R.style.DialogOnOffAnim;
        setupList();
    }

    @OnClick({R.id.tv_cancel, R.id.iv_close})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_cancel:
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped model is taken from the adapter passed into this listener, which is the one
        // registered in setupList.
        CommonSelectModel commonSelectModel = (CommonSelectModel) adapter.getItem(position);
        this.adapter.selectItem(position);
        // The row is marked immediately. The callback and the dismiss run only after 200 ms,
        // scheduled through RxTaskHelper with this fragment passed in.
        RxTaskHelper.subscribeAfterMillis(DialogCabinFragment.this, 200, aLong -> {
            callback.onSelect(commonSelectModel);
            dismiss();
        });
    }

    public interface CabinSelectCallback {
        void onSelect(CommonSelectModel commonSelectModel);
    }
}
