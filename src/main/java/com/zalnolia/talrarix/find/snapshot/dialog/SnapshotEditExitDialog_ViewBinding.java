/*
 * Connects the exit dialog to its layout. The constructor finds the four clickable views, stores
 * the exit text view in the dialog's tvExit field and sends each view's clicks to the dialog's
 * onClick. The views are kept in fields so unbind can detach the listeners and drop the
 * references; a second unbind then throws.
 */
package com.zalnolia.talrarix.find.snapshot.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class SnapshotEditExitDialog_ViewBinding implements Unbinder {
    /**
     * The dialog whose field and onClick are bound; unbind sets it to null to mark the bindings as
     * cleared.
     */
    private SnapshotEditExitDialog target;

    private View viewExit;

    private View viewSave;

    private View viewClose;

    private View viewCancel;

    @UiThread
    public SnapshotEditExitDialog_ViewBinding(SnapshotEditExitDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and its message names the field and method
        // that need it. castView then checks that the view is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onClick'");
        target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
        viewExit = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that comes too soon after the
        // previous one, so a fast double tap cannot run onClick twice and report to the callback
        // twice. Each listener wraps the call in the same instrumentation enter and exit pair.
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    NBSActionInstrumentation.onClickEventEnter(p0, this);
                    target.onClick(p0);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        // Save, close and cancel are only click targets, so they are found and stored here but not
        // cast or assigned to the dialog.
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    NBSActionInstrumentation.onClickEventEnter(p0, this);
                    target.onClick(p0);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    NBSActionInstrumentation.onClickEventEnter(p0, this);
                    target.onClick(p0);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        viewCancel = view;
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
        // The field is copied to a local and cleared first, so a second unbind fails at once with
        // IllegalStateException.
        SnapshotEditExitDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvExit = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // hold the dialog through the anonymous listeners.
        viewExit.setOnClickListener(null);
        viewExit = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
