/*
 * Binds an AirContactAddressEditText's input and title by id, and sends debounced clicks on the
 * whole source view to the target's onClick. Each click sits between instrumentation enter and
 * exit calls. source is kept so that unbind can detach the listener. unbind clears target first,
 * nulls both fields and removes the listener, so a second call throws IllegalStateException.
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

public class AirContactAddressEditText_ViewBinding implements Unbinder {
    private AirContactAddressEditText target;

    private View source;

    @UiThread
    public AirContactAddressEditText_ViewBinding(final AirContactAddressEditText target, View source) {
        this.target = target;

        target.ed_edit_text_content = Utils.findRequiredViewAsType(source, R.id.ed_edit_text_content, "field 'ed_edit_text_content'", EditTextField.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        this.source = source;
        // DebouncingOnClickListener drops rapid repeat taps, so quick double taps call onClick
        // only once.
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                target.onClick();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AirContactAddressEditText target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ed_edit_text_content = null;
        target.tv_title = null;

        source.setOnClickListener(null);
        source = null;
    }
}
