/*
 * Binds the five child views of OneCreditEditText by id and sends clicks on the scan view to its
 * onClick. The scan view is also kept in a field of its own, so unbind can remove the click
 * listener after it has cleared the target's fields.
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

public class OneCreditEditText_ViewBinding implements Unbinder {
    private OneCreditEditText target;

    /**
     * Holds the scan view for unbind, which still needs it after target.tv_scan is nulled.
     */
    private View scanView;

    @UiThread
    public OneCreditEditText_ViewBinding(final OneCreditEditText target, View source) {
        this.target = target;

        View view;
        // Each lookup requires the view to exist with the given type; the quoted name appears in
        // the exception thrown when it does not.
        target.line_edit_text_bottom = Utils.findRequiredViewAsType(source, R.id.line_edit_text_bottom, "field 'line_edit_text_bottom'", EditLineView.class);
        target.ed_edit_text_content = Utils.findRequiredViewAsType(source, R.id.ed_edit_text_content, "field 'ed_edit_text_content'", EditTextField.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_error_tip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'tv_error_tip'", TextView.class);
        // Looked up first as a plain View, so the same reference serves both as the typed field
        // and as the click source.
        view = Utils.findRequiredView(source, R.id.tv_scan, "field 'tv_scan' and method 'onClick'");
        target.tv_scan = Utils.castView(view, R.id.tv_scan, "field 'tv_scan'", TextView.class);
        scanView = view;
        // ButterKnife's debouncing listener filters repeated taps before they reach
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Instrumentation enter and exit calls wrap the click here, and target.onClick
                // wraps it again inside.
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onClick(clicked);

                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OneCreditEditText target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.line_edit_text_bottom = null;
        target.ed_edit_text_content = null;
        target.tv_title = null;
        target.tv_error_tip = null;
        target.tv_scan = null;

        // Detaching the listener drops its reference to target, so clicks after unbind do nothing.
        scanView.setOnClickListener(null);
        scanView = null;
    }
}
