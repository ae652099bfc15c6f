/*
 * Shows a bottom-anchored dialog that lists special-service codes in a three-column grid and asks
 * the user to confirm or cancel. The codes travel in the fragment arguments. setupRecyclerView
 * reads them back when bindContent runs. Two buttons call the listener's onCancel or onConfirm
 * before dismissing, while two other ids only dismiss.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.ticketbook.adapter.SpecialServiceAdapter;

import java.io.Serializable;
import java.util.List;

import listener.SpecialConfirmListener;

@NBSInstrumented
public class DialogSpecialConfirmFragment extends BaseDialogFragment {

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    private SpecialConfirmListener listener;

    @Override
    protected int getLayoutId() {
        return 2131559203;
    }

    /**
     * The listener is not restored after recreation, so onCancel and onConfirm are skipped when it is null.
     */
    public static void show(AppCompatActivity activity, List<Integer> specialList, SpecialConfirmListener listener) {
        DialogSpecialConfirmFragment dialogWindow = new DialogSpecialConfirmFragment();
        // The list is put into the arguments, not kept in a field, so setupRecyclerView reads it
        // from the same Bundle.
        dialogWindow.setArguments(dialogWindow.createArguments(specialList));
        dialogWindow.setListener(listener);
        dialogWindow.showIn(activity, DialogSpecialConfirmFragment.class.getSimpleName());
    }

    private void setupRecyclerView() {
        List<Integer> specialList = (List<Integer>) getArguments().getSerializable("specialList");
        SpecialServiceAdapter serviceSelectAdapter = new SpecialServiceAdapter(specialList);
        // Three columns per row. For example, 7 codes fill 3 rows, with a single item in the last
        // row.
        recycle_view.setLayoutManager(new GridLayoutManager(hostActivity, 3));
        recycle_view.setAdapter(serviceSelectAdapter);
    }

    private Bundle createArguments(List<Integer> specialList) {
        Bundle arguments = new Bundle();
        // The cast requires the list passed at runtime to implement Serializable, otherwise it
        // throws a ClassCastException.
        arguments.putSerializable("specialList", (Serializable) specialList);
        return arguments;
    }

    public void setListener(SpecialConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bindContent() {
        // The gravity and animation are set before the list is built, and both act on the dialog
        // window supplied by the base class.
        window.setGravity(Gravity.BOTTOM);
        windowAnimation = 2131886335;
        setupRecyclerView();
    }

    @OnClick({2131363314, 2131368120, 2131362241, 2131362243})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case 2131362241:
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;

            case 2131362243:
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;

            case 2131363314:
            case 2131368120:
                dismiss();
                break;

            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
