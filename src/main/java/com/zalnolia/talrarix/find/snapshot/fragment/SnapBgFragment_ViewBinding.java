/*
 * ButterKnife binding for SnapBgFragment. The constructor finds each required view in the inflated
 * layout and assigns it to the fragment's fields. It also attaches a debounced click listener to
 * the confirm text, and that listener forwards to the fragment's onClick(). unbind() undoes all of
 * this: it clears the fields and the listener so the views are no longer referenced.
 */
package com.zalnolia.talrarix.find.snapshot.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class SnapBgFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null once unbind() runs, and that null is how a second unbind() is detected.
     */
    private SnapBgFragment target;

    /**
     * The same view is kept here so that unbind() can remove its click listener.
     */
    private View rightView;

    @UiThread
    public SnapBgFragment_ViewBinding(final SnapBgFragment target, View source) {
        this.target = target;

        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        // The view is looked up once and serves both as the field and as the click target, so the
        // description names both uses for the error ButterKnife raises if the id is missing.
        rightView = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        target.tv_right = Utils.castView(rightView, R.id.tv_right, "field 'tv_right'", TextView.class);
        // The debouncing listener drops rapid repeat taps, so one quick double tap on confirm
        // sends only one save.
        rightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SnapBgFragment target = this.target;
        // A second call throws IllegalStateException rather than passing silently.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.tv_right = null;
        target.recycler_view = null;

        // The listener is removed so that the view no longer holds a reference to the fragment
        // through the anonymous class.
        rightView.setOnClickListener(null);
        rightView = null;
    }
}
