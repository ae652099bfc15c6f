/*
 * ButterKnife binding for AirCompanyTextview: finds text_content and makes a click anywhere on the
 * root view call target.onClick through a debounced listener, wrapped in NBSActionInstrumentation
 * enter and exit calls. unbind clears the field and removes the listener.
 */
package com.zalnolia.talrarix.fhzy.mileage_ticket.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class AirCompanyTextview_ViewBinding implements Unbinder {
    private AirCompanyTextview target;

    private View source;

    @UiThread
    public AirCompanyTextview_ViewBinding(final AirCompanyTextview target, View source) {
        this.target = target;

        target.text_content = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'text_content'", TextView.class);
        this.source = source;
        // @OnClick on the target has no id, so the listener goes on the root source view itself.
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
        AirCompanyTextview target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text_content = null;

        source.setOnClickListener(null);
        source = null;
    }
}
