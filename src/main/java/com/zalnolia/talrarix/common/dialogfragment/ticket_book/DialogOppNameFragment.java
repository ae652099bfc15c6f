/*
 * Shows a dialog that lists passengers in a RecyclerView with dividers, under cancel and confirm
 * actions. The static show method builds the fragment, stores the passenger list in its arguments,
 * attaches the callback and displays it. bindContent later reads that list back and hands it to
 * OppNameAdapter. Confirm calls the callback's onConfirm and then dismisses; cancel only
 * dismisses.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.ticketbook.adapter.OppNameAdapter;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class DialogOppNameFragment extends BaseDialogFragment {

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;


    private OppNameCallback callback;

    /**
     * Packs the arguments that bindContent reads back. The cast needs the caller's list to be an
     * ArrayList at run time, or it throws ClassCastException.
     */
    private Bundle createArguments(List<PassengerModel> passengerModels) {
        Bundle bundle = new Bundle();
        bundle.putString("style", "alertDialog");
        bundle.putParcelableArrayList("passengerModels", (ArrayList<PassengerModel>) passengerModels);
        return bundle;
    }

    /**
     * Arguments are set before showIn so that bindContent can read them. The callback lives only
     * in a field and is not stored in the bundle.
     */
    public static void show(AppCompatActivity activity, List<PassengerModel> passengerModels, OppNameCallback callback) {
        DialogOppNameFragment fragment = new DialogOppNameFragment();
        fragment.setArguments(fragment.createArguments(passengerModels));
        fragment.setCallback(callback);
        fragment.showIn(activity, fragment.getClass().getSimpleName());
    }

    public void setCallback(OppNameCallback callback) {
        this.callback = callback;
    }

    public interface OppNameCallback {
        void onConfirm();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.pop_win_opp;
    }

    @Override
    protected void bindContent() {
        widthRatio = 0.8;
        // The list comes back under the same "passengerModels" key that createArguments wrote, so
        // the two key strings must stay identical.
        List<PassengerModel> passengerModels = ((List<PassengerModel>) getArguments().get("passengerModels"));

        // 分割线
        DividerItemDecoration itemDecoration = new DividerItemDecoration(hostActivity, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.seat_line_divide));
        recycle_view.addItemDecoration(itemDecoration);


        OppNameAdapter adapter = new OppNameAdapter(passengerModels);
        recycle_view.setAdapter(adapter);

    }


    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // callback must be non-null here; show always sets it from its argument. It runs
                // before dismiss, so the listener is notified while the dialog is still attached.
                callback.onConfirm();
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
