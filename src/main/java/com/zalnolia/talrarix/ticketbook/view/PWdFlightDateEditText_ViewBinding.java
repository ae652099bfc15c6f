/*
 * Binds the three child views of PWdFlightDateEditText into its package-private fields and makes
 * the whole view clickable. Clicks go through a debouncing listener that forwards to
 * target.onClick, with NBSActionInstrumentation enter and exit calls around it. unbind nulls the
 * fields and the listener and can run only once.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class PWdFlightDateEditText_ViewBinding implements Unbinder {
    private PWdFlightDateEditText target;

    private View sourceView;

    @UiThread
    public PWdFlightDateEditText_ViewBinding(final PWdFlightDateEditText target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the inflated layout or the view has a different type.
        target.text_content = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'text_content'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
        // The listener goes on the root view passed in, not on a child, matching the id-less
        // @OnClick.
        view = source;
        sourceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Enter and exit bracket the call so that the instrumentation times exactly the
                // forwarded click.
                NBSActionInstrumentation.onClickEventEnter(view, this);
                target.onClick();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PWdFlightDateEditText target = this.target;
        // A second unbind throws, because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text_content = null;
        target.tv_title = null;
        target.iv_arrow = null;

        // Clearing the listener drops the anonymous class's reference to target.
        sourceView.setOnClickListener(null);
        sourceView = null;
    }
}
