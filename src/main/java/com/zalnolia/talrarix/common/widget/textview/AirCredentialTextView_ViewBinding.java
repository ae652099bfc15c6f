/*
 * ButterKnife binding for AirCredentialTextView. It finds the title, content and divider views
 * into the target's fields. It also gives the root source view a debounced click listener that
 * calls target.onClick() inside instrumentation enter and exit calls. unbind clears the fields and
 * the listener and may run only once.
 */
package com.zalnolia.talrarix.common.widget.textview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class AirCredentialTextView_ViewBinding implements Unbinder {
    private AirCredentialTextView target;
    private View sourceView;

    @UiThread
    public AirCredentialTextView_ViewBinding(final AirCredentialTextView target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        // view_line is a plain View, so it is found without a type cast.
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
        // The root is the click target, matching the id-less @OnClick in the widget.
        view = source;
        sourceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AirCredentialTextView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so a repeated unbind hits the guard and throws.
        this.target = null;

        target.tv_title = null;
        target.tv_content = null;
        target.view_line = null;

        sourceView.setOnClickListener(null);
        sourceView = null;
    }
}
