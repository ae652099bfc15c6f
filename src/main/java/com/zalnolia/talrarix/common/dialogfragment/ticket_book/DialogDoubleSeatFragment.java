/*
 * A confirmation dialog that shows HTML rule text from its arguments and lets the user continue
 * only after ticking an agreement box. Ticking enables the book button. Tapping it calls the
 * PayActionListener and then dismisses; cancel, the close icon and the close view only dismiss.
 * show sets the arguments and the listener before the dialog appears.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.widget.textview.DialogTextView;

import pay.PayActionListener;

@NBSInstrumented
public class DialogDoubleSeatFragment extends BaseDialogFragment
        implements CompoundButton.OnCheckedChangeListener {

    /**
     * Called without a null check on the book path, so show or setListener must supply it before
     * that button can be tapped.
     */
    private PayActionListener listener;
    @BindView(R.id.tv_tip)
    DialogTextView tv_tip;
    @BindView(R.id.cb_agree_instruction)
    CheckBox cb_agree_instruction;
    @BindView(R.id.btn_go_book)
    Button btn_go_book;

    private Bundle buildArguments(String ruleContent) {
        Bundle bundle = new Bundle();
        bundle.putString("content", ruleContent);
        return bundle;
    }

    public static void show(AppCompatActivity activity, String ruleContent, PayActionListener listener) {
        DialogDoubleSeatFragment doubleSeatFragment = new DialogDoubleSeatFragment();
        Bundle bundle = doubleSeatFragment.buildArguments(ruleContent);
        doubleSeatFragment.setArguments(bundle);
        doubleSeatFragment.setListener(listener);
        doubleSeatFragment.showIn(activity, DialogDoubleSeatFragment.class.getSimpleName());
    }

    public void setListener(PayActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bindContent() {
        windowAnimation = R.style.DialogOutAnim;
        Bundle bundle = getArguments();
        // Rule text is parsed as HTML, so tags in ruleContent render as formatting rather than
        // literally.
        tv_tip.setText(Html.fromHtml(bundle.getString("content")));
        // The checkbox label is two strings joined with no separator.
        cb_agree_instruction.setText(getString(R.string.double_seat_interrupt_tip_0) + getString(R.string.double_seat_use_instructions));
        cb_agree_instruction.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The book button is enabled exactly while the box is ticked; unticking disables it again.
        btn_go_book.setEnabled(isChecked);
    }

    @OnClick({R.id.iv_close, R.id.view_close, R.id.btn_cancel, R.id.btn_go_book})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Three ids only dismiss; the book button reports the action first and then dismisses.
        switch (v.getId()) {
            case R.id.btn_cancel:
            case R.id.iv_close:
            case R.id.view_close:
                dismiss();
                break;
            case R.id.btn_go_book:
                listener.onAction();
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_double_seat;
    }
}
