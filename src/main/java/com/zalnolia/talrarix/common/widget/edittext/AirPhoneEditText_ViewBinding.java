/*
 * Ties an AirPhoneEditText to its layout. Five child views are looked up by id and assigned to the
 * target's fields. Debounced taps on the area-code view go to the target's onClick, which opens
 * the area picker. unbind clears the fields and the listener, and may run only once.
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

public class AirPhoneEditText_ViewBinding implements Unbinder {
    private AirPhoneEditText target;
    /**
     * Kept so that unbind can detach the listener installed by the constructor.
     */
    private View viewPhoneArea;

    @UiThread
    public AirPhoneEditText_ViewBinding(final AirPhoneEditText target, View source) {
        this.target = target;

        // Every lookup throws when the id is absent or the view has another type, so a mismatched
        // layout fails at bind time.
        target.line_edit_text_bottom = Utils.findRequiredViewAsType(source, R.id.line_edit_text_bottom, "field 'line_edit_text_bottom'", EditLineView.class);
        target.ed_edit_text_content = Utils.findRequiredViewAsType(source, R.id.ed_edit_text_content, "field 'ed_edit_text_content'", EditTextField.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_error_tip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'tv_error_tip'", TextView.class);
        viewPhoneArea = Utils.findRequiredView(source, R.id.tv_phone_area, "field 'tv_phone_area' and method 'onClick'");
        target.tv_phone_area = Utils.castView(viewPhoneArea, R.id.tv_phone_area, "field 'tv_phone_area'", TextView.class);
        // The target's handler runs between the instrumentation enter and exit calls. The listener
        // holds target until unbind removes it.
        viewPhoneArea.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AirPhoneEditText target = this.target;
        // The guard makes a second unbind throw instead of clearing fields on a target it no
        // longer tracks.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.line_edit_text_bottom = null;
        target.ed_edit_text_content = null;
        target.tv_title = null;
        target.tv_error_tip = null;
        target.tv_phone_area = null;

        viewPhoneArea.setOnClickListener(null);
        this.viewPhoneArea = null;
    }
}
