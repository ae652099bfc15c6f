/*
 * Shows a scale-animated dialog with confirm, cancel, close and viewMatchParent click targets, and
 * runs an optional callback for the first two. showDialog creates the instance, attaches the two
 * Actions and shows it under its class name. Each click dismisses the dialog first and then runs
 * the matching Action if one is set. Taps on close and viewMatchParent only dismiss, so neither
 * callback runs for them.
 */
package com.zalnolia.talrarix.travelservice.checkin_choseseat.dialog;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.OnClick;

import app.service.Action;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;

@NBSInstrumented
public class KvSeatSelectDialog extends BaseDialogFragment {

    /**
     * Either Action may be null, and onClick checks before running it.
     */
    private Action confirmListener;
    private Action cancelListener;

    public static void showDialog(AppCompatActivity act, Action confirmListener, Action cancelListener) {
        KvSeatSelectDialog instance = new KvSeatSelectDialog();
        instance.setConfirmListener(confirmListener);
        instance.setCancelListener(cancelListener);
        instance.showIn(act, KvSeatSelectDialog.class.getSimpleName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_kv_select_seat;
    }

    @Override
    protected void bindContent() {
        // Only assigns the inherited windowAnimation field to the scale style. The layout needs no
        // other setup here.
        windowAnimation = R.style.animate_dialog_scale_style;
    }

    @OnClick({R.id.rlv_dialog_btn_reserved_cancel, R.id.rlv_dialog_btn_reserved_tips_confirm, R.id.iv_close_kv_seat, R.id.view_match_parent})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Here the dialog is dismissed before the Action runs. This is the reverse of the notify
        // methods in the hint dialog, which call the listener first.
        switch (v.getId()) {
            case R.id.rlv_dialog_btn_reserved_tips_confirm:
                dismiss();
                if (confirmListener != null) {
                    confirmListener.run();
                }
                break;
            case R.id.rlv_dialog_btn_reserved_cancel:
                dismiss();
                if (cancelListener != null) {
                    cancelListener.run();
                }
                break;
            case R.id.iv_close_kv_seat:
                dismiss();
                break;
            case R.id.view_match_parent:
                dismiss();
                break;
            default:
                break;
        }
        // The exit hook runs after every branch, including the default one, and pairs with the
        // enter call above.
        NBSActionInstrumentation.onClickEventExit();
    }


    public void setCancelListener(Action cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirmListener(Action confirmListener) {
        this.confirmListener = confirmListener;
    }

}
