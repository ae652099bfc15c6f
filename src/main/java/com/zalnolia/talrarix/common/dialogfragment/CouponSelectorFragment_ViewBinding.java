/*
 * Wires CouponSelectorFragment's views from its inflated layout and releases them again. The
 * constructor looks up the RecyclerView and the five clickable views and keeps each clickable view
 * in a field. It routes every click through a debouncing listener to the fragment's single
 * onClick, wrapped in the NBS instrumentation enter and exit calls. unbind may run only once: it
 * clears the fragment's view field and detaches every listener.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class CouponSelectorFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private CouponSelectorFragment target;

    /**
     * The clickable views are kept only so that unbind can remove their listeners.
     */
    private View viewClTitle;
    private View viewFlBack;
    private View viewTvReset;
    private View viewTvCancel;
    private View viewTvConfirm;

    @UiThread
    public CouponSelectorFragment_ViewBinding(final CouponSelectorFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType throw when the layout lacks the id, so a
        // layout missing any of these six views fails here rather than at first use.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.cl_title, "method 'onClick'");
        viewClTitle = view;
        // DebouncingOnClickListener drops a click that follows another too quickly; doClick
        // forwards the clicked view so that onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
        viewFlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
        viewTvReset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        viewTvConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Checked before anything is cleared, so a second call throws instead of dereferencing
        // view fields that are already null.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        CouponSelectorFragment target = this.target;
        // Nulled first so that any later call hits the check above.
        this.target = null;

        target.recyclerView = null;

        // Removing each listener drops the anonymous classes that capture the final target, so the
        // views no longer refer back to the fragment.
        viewClTitle.setOnClickListener(null);
        viewClTitle = null;
        viewFlBack.setOnClickListener(null);
        viewFlBack = null;
        viewTvReset.setOnClickListener(null);
        viewTvReset = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
    }
}
