/*
 * Binds AirCreditTypeEditText's content and title views, and routes clicks on the view passed to
 * bind to its onClick through a debouncing listener. unbind clears the fields and the click
 * listener and may run only once.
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

public class AirCreditTypeEditText_ViewBinding implements Unbinder {
    private AirCreditTypeEditText target;

    private View clickView;

    @UiThread
    public AirCreditTypeEditText_ViewBinding(final AirCreditTypeEditText target, View source) {
        this.target = target;

        View view;
        target.ed_edit_text_content = Utils.findRequiredViewAsType(source, R.id.ed_edit_text_controller_edit_text, "field 'ed_edit_text_content'", EditTextField.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title_controller_edit_text_with_language, "field 'tv_title'", TextView.class);
        // source is the result of inflate(..., this), which is the row itself, so a tap anywhere
        // on the row opens the picker.
        view = source;
        clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AirCreditTypeEditText target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ed_edit_text_content = null;
        target.tv_title = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
