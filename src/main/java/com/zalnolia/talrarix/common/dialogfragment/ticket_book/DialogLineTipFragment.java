/*
 * Shows an alert-style dialog that lists tip items in a RecyclerView, with a confirm button and an
 * optional cancel button. show stores the listener and builds the argument Bundle before showing.
 * The base class then calls bindContent, whose initViews reads those arguments back. Confirm calls
 * the listener and then dismisses; cancel only dismisses.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.adapter.DialogTipAdapter;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.ticket_book.DialogTipModel;

import java.io.Serializable;
import java.util.List;

@NBSInstrumented
public class DialogLineTipFragment extends BaseDialogFragment {

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.tv_cancle)
    TextView tv_cancle;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.view_line)
    View view_line;

    /**
     * May be null; onClick checks before calling it.
     */
    private OnConfirmListener listener;
    private DialogTipAdapter adapter;

    public interface OnConfirmListener{
        void onConfirm();
    }


    /**
     * The strings are stored with putSerializable but read with getString, which works because
     * String is Serializable. The list must be a Serializable List implementation such as
     * ArrayList, or the cast here throws ClassCastException.
     */
    private Bundle buildArguments(List<DialogTipModel> modelList, String confirmString,
                                  String cancleString, boolean canceledTouchOutside) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("contentList", (Serializable) modelList);
        bundle.putSerializable("confirmString", confirmString);
        bundle.putSerializable("cancelString", cancleString);
        bundle.putString("style", "alertDialog");
        bundle.putBoolean("touch_outside",canceledTouchOutside);
        return bundle;
    }

    private void initViews(){
        Bundle arguments = getArguments();
        String confirmString = arguments.getString("confirmString");
        String cancelString = arguments.getString("cancelString");
        // When the cancel label is null or empty, the cancel view and its divider line are hidden.
        // Because setText runs only in the else branch, the confirm button also keeps its text
        // from the layout. For example, passing ("OK", "") shows one button with the layout's
        // label, not "OK".
        if (StringUtils.isEmpty(cancelString)){
            tv_cancle.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        }else{
            tv_confirm.setText(confirmString);
            tv_cancle.setText(cancelString);
        }
        // An unchecked cast back to the list type that buildArguments stored.
        List<DialogTipModel> modelList = (List<DialogTipModel>) arguments.getSerializable("contentList");
        adapter = new DialogTipAdapter(hostActivity,modelList);
        recycle_view.setAdapter(adapter);
    }

    public static void show(AppCompatActivity activity, List<DialogTipModel> modelList,
                              String confirmString, String cancleString, boolean canceledTouchOutside,
                              OnConfirmListener listener) {
        DialogLineTipFragment fragment = new DialogLineTipFragment();
        fragment.setConfirmListener(listener);
        // Arguments are attached before showIn, so they already exist when bindContent reads them.
        fragment.setArguments(fragment.buildArguments(modelList, confirmString, cancleString, canceledTouchOutside));
        fragment.showIn(activity, DialogLineTipFragment.class.getSimpleName());
    }

    public void setConfirmListener(OnConfirmListener listener){
        this.listener = listener;
    }

    @Override
    protected void bindContent() {
        // Sets the base class's width ratio and window animation before the views are filled.
        widthRatio = 0.8;
        windowAnimation = 2131886335;
        initViews();
    }

    @OnClick({R.id.tv_cancle, R.id.tv_confirm})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The listener runs before dismiss, while the dialog is still attached.
                if (listener != null){
                    listener.onConfirm();
                }
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected int getLayoutId() {
        return 2131559155;
    }
}
