package com.zalnolia.talrarix.ticketbook.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

/**
 * Binds tv_content and tv_title into PassengerCreditTypeView and makes the whole view a debounced
 * click target that forwards to target.onClick. NBSActionInstrumentation enter and exit calls wrap
 * each forwarded click. unbind releases both fields and the listener, and may be called only once.
 */
public class PassengerCreditTypeView_ViewBinding implements Unbinder {
    private PassengerCreditTypeView target;

    private View sourceView;

    @UiThread
    public PassengerCreditTypeView_ViewBinding(final PassengerCreditTypeView target, View source) {
        this.target = target;

        View view;
        // Throws if either id is missing or is not a TextView, so a layout without them fails at
        // bind time.
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The listener is attached to the source view itself; onClick then decides whether the
        // read-only flag blocks the dialog.
        view = source;
        sourceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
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
        PassengerCreditTypeView target = this.target;
        // A second unbind throws, because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_content = null;
        target.tv_title = null;

        // The listener is removed before the reference is dropped, so later taps no longer reach
        // the target.
        sourceView.setOnClickListener(null);
        sourceView = null;
    }
}
