/*
 * Wires tv_title and tv_content into PassengerCardTypeView and attaches a debounced click listener
 * to the root view that calls target.onClick. NBSActionInstrumentation enter and exit calls
 * bracket each click. unbind clears both fields and the listener, and may be called only once.
 */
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

public class PassengerCardTypeView_ViewBinding implements Unbinder {
    private PassengerCardTypeView target;

    private View sourceView;

    @UiThread
    public PassengerCardTypeView_ViewBinding(final PassengerCardTypeView target, View source) {
        this.target = target;

        View view;
        // Throws if either id is absent from the layout or is not a TextView.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        // The source view itself is the click target, so taps anywhere on the field open the card
        // dialog.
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
        PassengerCardTypeView target = this.target;
        // Guards against a second unbind; target is nulled before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_content = null;

        // Removing the listener lets the view be reused without calling a released target.
        sourceView.setOnClickListener(null);
        sourceView = null;
    }
}
