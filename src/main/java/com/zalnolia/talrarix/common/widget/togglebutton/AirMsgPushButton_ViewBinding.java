/*
 * Connects AirMsgPushButton's two text views by id and makes the whole inflated view call onClick.
 * unbind clears the fields and detaches that click listener.
 */
package com.zalnolia.talrarix.common.widget.togglebutton;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

@SuppressWarnings("ALL")
public class AirMsgPushButton_ViewBinding implements Unbinder {
    private AirMsgPushButton target;

    private View clickView;

    @UiThread
    public AirMsgPushButton_ViewBinding(final AirMsgPushButton target, View source) {
        this.target = target;

        target.tv_content_tip = Utils.findRequiredViewAsType(source, R.id.tv_content_tip, "field 'tv_content_tip'", TextView.class);
        target.tv_push_status = Utils.findRequiredViewAsType(source, R.id.tv_push_status, "field 'tv_push_status'", TextView.class);
        // The source view itself is kept as the click target so unbind can remove the listener
        // from the same view.
        clickView = source;
        // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not
        // call onClick twice.
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Each click is wrapped in NBSActionInstrumentation enter and exit calls around
                // the widget's handler.
                NBSActionInstrumentation.onClickEventEnter(view, this);
                target.onClick();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AirMsgPushButton target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_content_tip = null;
        target.tv_push_status = null;

        // Detaching the listener stops later clicks from reaching a widget whose fields are
        // already null.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
