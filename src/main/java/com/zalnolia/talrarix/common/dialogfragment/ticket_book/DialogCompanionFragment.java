/*
 * Shows a bottom-sheet list of companion options and hands the tapped one to a
 * CompanionSelectListener. showDialog stores the model list in the argument Bundle, and
 * bindContent calls setupList to read it back into a CommonSelectAdapter. onItemClick marks the
 * tapped item selected, and about 200 ms later passes it to the listener and dismisses. Close and
 * cancel dismiss with no callback.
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

import java.io.Serializable;
import java.util.List;

@NBSInstrumented
public class DialogCompanionFragment extends BaseDialogFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    /**
     * Passed to showDialog and kept only in this field, not in the arguments. When it is null the
     * pick is dropped, but the dialog still dismisses.
     */
    private CompanionSelectListener listener;
    private CommonSelectAdapter adapter;

    public static void showDialog(AppCompatActivity hostActivity, List<CommonSelectModel> models, CompanionSelectListener listener) {
        DialogCompanionFragment dialog = new DialogCompanionFragment();
        dialog.setListener(listener);
        dialog.setArguments(dialog.buildArguments(models));
        dialog.showIn(hostActivity, DialogCompanionFragment.class.getSimpleName());
    }

    private Bundle buildArguments(List<CommonSelectModel> models) {
        Bundle bundle = new Bundle();
        // The list must be a Serializable implementation such as ArrayList, or the cast throws
        // ClassCastException. The key must match the one setupList reads back.
        bundle.putSerializable("src/main/assets/models", (Serializable) models);
        return bundle;
    }

    private void setupList() {
        // Unchecked cast back to the list that buildArguments stored. It requires the arguments to
        // be set, which showDialog does before showing the dialog.
        List<CommonSelectModel> models = (List<CommonSelectModel>)
                getArguments().getSerializable("src/main/assets/models");
        recycle_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CommonSelectAdapter(models);
        recycle_view.setAdapter(adapter);
        // Item taps arrive in onItemClick below.
        adapter.setOnItemClickListener(this);
    }

    public void setListener(CompanionSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bindContent() {
        window.setGravity(Gravity.BOTTOM);
        windowAnimation = R.style.PopupAnimationFromBottom;
        setupList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_companion;
    }

    @OnClick({R.id.iv_close, R.id.tv_cancel})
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
        // The item is read from the adapter that raised the event, while the field this.adapter
        // records the selection; the listener was registered on that field in setupList.
        CommonSelectModel model = (CommonSelectModel) adapter.getItem(position);
        this.adapter.selectItem(position);
        // The dialog stays up with the new selection for about 200 ms before onCompanionPicked
        // runs with the model captured here.
        RxTaskHelper.subscribeAfterMillis(this, 200, aLong -> onCompanionPicked(model, aLong));
    }

    private void onCompanionPicked(CommonSelectModel model, Long aLong) throws Exception {
        if (listener != null) {
            listener.onCompanionSelected(model);
        }
        dismiss();
    }

    public interface CompanionSelectListener {
        void onCompanionSelected(CommonSelectModel model);
    }
}
