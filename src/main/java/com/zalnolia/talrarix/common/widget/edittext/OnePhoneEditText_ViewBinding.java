/*
 * Binds OnePhoneEditText's five view fields from the inflated source and sends clicks on the area
 * label to its onClick; unbind undoes both. The label view is kept in phoneAreaView so unbind can
 * remove its click listener after clearing the target's fields.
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

public class OnePhoneEditText_ViewBinding implements Unbinder {
    private OnePhoneEditText target;
    /**
     * Kept only so unbind can detach the click listener; set to null afterwards.
     */
    private View phoneAreaView;

    @UiThread
    public OnePhoneEditText_ViewBinding(OnePhoneEditText target, View source) {
        this.target = target;

        target.line_edit_text_bottom = Utils.findRequiredViewAsType(source, R.id.line_edit_text_bottom, "field 'line_edit_text_bottom'", EditLineView.class);
        target.ed_edit_text_content = Utils.findRequiredViewAsType(source, R.id.ed_edit_text_content, "field 'ed_edit_text_content'", EditTextField.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        View view;
        // One lookup serves both the field and the click handler, and castView then checks that it
        // is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_phone_area, "field 'tv_phone_area' and method 'onClick'");
        target.tv_phone_area = Utils.castView(view, R.id.tv_phone_area, "field 'tv_phone_area'", TextView.class);
        phoneAreaView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap calls
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Wraps the call in instrumentation; target.onClick wraps its own body again.
                NBSActionInstrumentation.onClickEventEnter(v,this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_error_tip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'tv_error_tip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnePhoneEditText target = this.target;
        // A second unbind call throws here, because target was cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.line_edit_text_bottom = null;
        target.ed_edit_text_content = null;
        target.tv_title = null;
        target.tv_phone_area = null;
        target.tv_error_tip = null;

        // Detaching the listener keeps the label from calling onClick on a target whose fields are
        // now null.
        phoneAreaView.setOnClickListener(null);
        phoneAreaView = null;
    }
}
