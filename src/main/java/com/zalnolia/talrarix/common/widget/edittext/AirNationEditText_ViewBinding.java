/*
 * Binds an AirNationEditText's input and title views into its fields. It makes the whole widget
 * clickable by putting a debounced listener on the root view passed in as source, and that
 * listener calls target.onClick. unbind nulls the fields, removes the listener and accepts only
 * one call.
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

public class AirNationEditText_ViewBinding implements Unbinder {
    private AirNationEditText target;
    /**
     * Root view that carries the click listener, kept so unbind can detach the listener from the
     * same view.
     */
    private View sourceView;

    @UiThread
    public AirNationEditText_ViewBinding(final AirNationEditText target, View source) {
        this.target = target;
        target.ed_edit_text_content = Utils.findRequiredViewAsType(source, R.id.ed_edit_text_content, "field 'ed_edit_text_content'", EditTextField.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The root is stored, not a child view, because the click listener is set on the widget
        // itself.
        sourceView = source;
        // Taps that arrive in quick succession are dropped by the debouncing base class, and the
        // instrumentation calls bracket the forwarded click.
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                target.onClick();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AirNationEditText target = this.target;
        // Repeated unbind calls fail here, because the target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ed_edit_text_content = null;
        target.tv_title = null;

        // Detaching the listener lets the root view stop referring to the target once the binding
        // is gone.
        sourceView.setOnClickListener(null);
        sourceView = null;
    }
}
