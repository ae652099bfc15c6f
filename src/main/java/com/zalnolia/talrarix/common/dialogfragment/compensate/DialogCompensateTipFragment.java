/*
 * Shows a tip dialog whose body is the "content" argument rendered as HTML. The close, confirm and
 * cancel buttons all simply dismiss it. showTip is the entry point: it creates the fragment and
 * stores the content, plus a touch_outside flag set to false, before showing it with showIn.
 */
package com.zalnolia.talrarix.common.dialogfragment.compensate;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;

@NBSInstrumented
public class DialogCompensateTipFragment extends BaseDialogFragment{

    @BindView(R.id.tv_tip)
    TextView tv_tip;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_compensate_tip_layout;
    }

    @Override
    protected void bindContent() {
        windowAnimation = R.style.ThemeDialogAppFullWindow;
        String content = getArguments().getString("content");
        // The content string is parsed as HTML, so markup in it is rendered as styled text rather
        // than shown literally.
        tv_tip.setText(Html.fromHtml(content));
    }

    @OnClick({R.id.iv_close,R.id.btn_confirm,R.id.btn_cancel})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.btn_cancel:
                dismiss();
                break;
            // Confirm behaves the same as cancel and close: it only dismisses.
            case R.id.btn_confirm:
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * An instance method, but it only builds a new Bundle. showTip calls it on the fresh fragment
     * before setArguments.
     */
    private Bundle createArguments(String content){
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        // touch_outside is stored beside content, though this class never reads it itself.
        bundle.putBoolean("touch_outside", false);
        return bundle;
    }

    public static void showTip(AppCompatActivity activity, String content){
        DialogCompensateTipFragment fragment = new DialogCompensateTipFragment();
        fragment.setArguments(fragment.createArguments(content));
        // The class's simple name is the fragment tag.
        fragment.showIn(activity,DialogCompensateTipFragment.class.getSimpleName());
    }

}
