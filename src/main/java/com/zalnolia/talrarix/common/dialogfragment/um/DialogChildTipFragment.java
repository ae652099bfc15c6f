/*
 * Tip dialog with no arguments or listener: show opens it, bindContent only sets its window
 * animation style, and the cancel button, back button and close icon all dismiss it.
 */
package com.zalnolia.talrarix.common.dialogfragment.um;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;

@NBSInstrumented
public class DialogChildTipFragment extends BaseDialogFragment {

    public static void show(AppCompatActivity wh) {
        DialogChildTipFragment frg = new DialogChildTipFragment();
        frg.showIn(wh, DialogChildTipFragment.class.getSimpleName());
    }

    @Override
    protected void bindContent() {
        windowAnimation = R.style.exchange_detail_window;
    }

    @OnClick({R.id.btn_cancel, R.id.ibtn_back, R.id.iv_close})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // All three ids fall through to dismiss, with the instrumentation hooks around the switch.
        switch (v.getId()) {
            case R.id.btn_cancel:
            case R.id.ibtn_back:
            case R.id.iv_close:
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_child_tip_layout;
    }
}
