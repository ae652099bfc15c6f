/*
 * Binds AirCreditEditText's views and its scan click handler when ButterKnife.bind is called on
 * that class. Each field is looked up by id in the inflated layout and must exist with the
 * expected type. The scan view's click goes through a debouncing listener to the target's onClick.
 * unbind reverses the assignments and may run only once.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.line.EditLineView;

public class AirCreditEditText_ViewBinding implements Unbinder {
    private AirCreditEditText target;

    /**
     * Kept so that unbind can detach the click listener installed here.
     */
    private View scanView;

    @UiThread
    public AirCreditEditText_ViewBinding(final AirCreditEditText target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // string names the field in that error.
        target.line_edit_text_bottom = Utils.findRequiredViewAsType(source, R.id.line_controller_edit_text_with_language, "field 'line_edit_text_bottom'", EditLineView.class);
        target.ed_edit_text_content = Utils.findRequiredViewAsType(source, R.id.ed_edit_text_controller_edit_text, "field 'ed_edit_text_content'", EditTextField.class);
        target.tv_type_flag = Utils.findRequiredViewAsType(source, R.id.tv_type_flag_controller_edit_text_with_language, "field 'tv_type_flag'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title_controller_edit_text_with_language, "field 'tv_title'", TextView.class);
        target.tv_error_tip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip_controller_edit_text, "field 'tv_error_tip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_scan_controller_edit_text, "field 'tv_scan' and method 'onClick'");
        target.tv_scan = Utils.castView(view, R.id.tv_scan_controller_edit_text, "field 'tv_scan'", TextView.class);
        scanView = view;
        // Debouncing drops a repeated click that arrives before the listener re-arms, so a double
        // tap does not open two OCR dialogs. The target's onClick also records instrumentation
        // enter and exit, so each click is recorded at both levels.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AirCreditEditText target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.line_edit_text_bottom = null;
        target.ed_edit_text_content = null;
        target.tv_type_flag = null;
        target.tv_title = null;
        target.tv_error_tip = null;
        target.tv_scan = null;

        scanView.setOnClickListener(null);
        scanView = null;
    }
}
