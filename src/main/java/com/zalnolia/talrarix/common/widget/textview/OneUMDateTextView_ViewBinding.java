/*
 * Wires a OneUMDateTextView to its layout. The constructor fills tv_title and tv_content from
 * source as required views and makes a tap on source call onClick; unbind clears both again. A
 * binding can be unbound only once; a second call throws IllegalStateException.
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

public class OneUMDateTextView_ViewBinding implements Unbinder {
    private OneUMDateTextView target;

    /**
     * Kept so unbind can remove the click listener set on it.
     */
    private View viewSource;

    @UiThread
    public OneUMDateTextView_ViewBinding(final OneUMDateTextView target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        viewSource = source;
        // A debounced listener; each accepted tap wraps onClick in enter and exit instrumentation
        // calls.
        source.setOnClickListener(new DebouncingOnClickListener() {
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
        OneUMDateTextView target = this.target;
        // target doubles as the bound flag: it is null after the first unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_title = null;
        target.tv_content = null;

        viewSource.setOnClickListener(null);
        viewSource = null;
    }
}
