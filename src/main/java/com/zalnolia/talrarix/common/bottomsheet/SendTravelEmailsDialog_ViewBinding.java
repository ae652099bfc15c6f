/*
 * Binds SendTravelEmailsDialog's edit text, submit button and tips icon from the inflated layout.
 * Only the submit button gets a click listener. That listener is debounced and forwards to
 * onViewClick between the instrumentation enter and exit calls. unbind clears the three fields and
 * that listener, and it can run only once.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.edittext.AirEditText;

public class SendTravelEmailsDialog_ViewBinding implements Unbinder {
    private SendTravelEmailsDialog target;

    /**
     * Kept so unbind can detach the submit button's listener.
     */
    private View submitView;

    @UiThread
    public SendTravelEmailsDialog_ViewBinding(final SendTravelEmailsDialog target, View source) {
        this.target = target;

        View view;
        target.et_view_dialog_sheet = Utils.findRequiredViewAsType(source, R.id.et_view_dialog_sheet, "field 'et_view_dialog_sheet'", AirEditText.class);
        view = Utils.findRequiredView(source, R.id.bt_dialog_conn_travel_submit, "field 'bt_dialog_conn_travel_submit' and method 'onViewClick'");
        target.bt_dialog_conn_travel_submit = Utils.castView(view, R.id.bt_dialog_conn_travel_submit, "field 'bt_dialog_conn_travel_submit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Bound without a click listener; the dialog hides this view in prepareContent.
        target.iv_dialog_sheet_checkin_tips = Utils.findRequiredView(source, R.id.iv_dialog_sheet_checkin_tips, "field 'iv_dialog_sheet_checkin_tips'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SendTravelEmailsDialog target = this.target;
        // target is cleared before views are released, so a repeated unbind fails fast with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_view_dialog_sheet = null;
        target.bt_dialog_conn_travel_submit = null;
        target.iv_dialog_sheet_checkin_tips = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
