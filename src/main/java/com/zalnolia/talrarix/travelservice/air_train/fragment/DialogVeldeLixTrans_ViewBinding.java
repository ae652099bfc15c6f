/*
 * Connects a DialogVeldeLixTrans to its inflated layout. The constructor assigns recycle_view and
 * layout_content. It also gives iv_close, btn_sure and iv_cancel each a debouncing listener that
 * forwards to the dialog's onClick, and keeps those three views in clickView1 to clickView3.
 * unbind() undoes all of this exactly once: it clears the dialog's view fields and removes every
 * listener, so the views stop referring to the dialog.
 */
package com.zalnolia.talrarix.travelservice.air_train.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

/**
 * binds the two views and three click targets of DialogVeldeLixTrans. Each click view is kept so
 * unbind can detach its listener.
 */
public class DialogVeldeLixTrans_ViewBinding implements Unbinder {
    /**
     * This field is non-null while the binding is live. unbind sets it to null, and that null
     * marks the binding as cleared.
     */
    private DialogVeldeLixTrans target;

    private View clickView1;
    private View clickView2;
    private View clickView3;

    @UiThread
    public DialogVeldeLixTrans_ViewBinding(final DialogVeldeLixTrans target, View source) {
        this.target = target;

        View view;
        // The findRequired* lookups throw when the id is absent from source. The quoted text names
        // the field or method in the error message.
        target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
        target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        clickView1 = view;
        // The debouncing listener ignores further clicks that arrive before the first has been
        // handled, so a quick double tap dismisses only once. The enter/exit calls here wrap
        // onClick, which makes the same calls again inside.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
        clickView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onClick'");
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
        DialogVeldeLixTrans target = this.target;
        // A second unbind throws instead of doing nothing, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle_view = null;
        target.layout_content = null;

        // Each listener is removed so the anonymous classes, which capture target, no longer tie
        // the views to the dialog.
        clickView1.setOnClickListener(null);
        clickView1 = null;
        clickView2.setOnClickListener(null);
        clickView2 = null;
        clickView3.setOnClickListener(null);
        clickView3 = null;
    }
}
