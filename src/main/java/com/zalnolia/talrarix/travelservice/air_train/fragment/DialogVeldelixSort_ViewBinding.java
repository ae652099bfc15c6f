/*
 * Connects a DialogVeldelixSort to its inflated layout. The constructor assigns recycle_view. It
 * also gives iv_close, v_blank and btn_sure each a debouncing listener that forwards to the
 * dialog's onClick, and keeps those views in clickView1 to clickView3. unbind() undoes this
 * exactly once: it clears recycle_view and removes the three listeners. Option clicks in the grid
 * are not wired here; they reach the dialog through the adapter's item listener.
 */
package com.zalnolia.talrarix.travelservice.air_train.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

/**
 * binds recycle_view and the three click targets of DialogVeldelixSort. Each click view is kept so
 * unbind can detach its listener.
 */
public class DialogVeldelixSort_ViewBinding implements Unbinder {
    /**
     * This field is non-null while bound. unbind nulls it, and that null marks the binding as
     * cleared.
     */
    private DialogVeldelixSort target;

    private View clickView1;
    private View clickView2;
    private View clickView3;

    @UiThread
    public DialogVeldelixSort_ViewBinding(final DialogVeldelixSort target, View source) {
        this.target = target;

        View view;
        // The lookups throw when an id is missing, naming the field or method in the error.
        target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        clickView1 = view;
        // The debouncing listener ignores repeat clicks before the first is handled, so btn_sure
        // notifies the listener once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.v_blank, "method 'onClick'");
        clickView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
        clickView3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogVeldelixSort target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle_view = null;

        // Removing the listeners drops the references from the views to the dialog that the
        // anonymous classes hold through target.
        clickView1.setOnClickListener(null);
        clickView1 = null;
        clickView2.setOnClickListener(null);
        clickView2 = null;
        clickView3.setOnClickListener(null);
        clickView3 = null;
    }
}
