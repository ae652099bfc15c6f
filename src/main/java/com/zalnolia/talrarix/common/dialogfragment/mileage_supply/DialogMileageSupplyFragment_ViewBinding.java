/*
 * Finds the four clickable views of the chooser dialog in the inflated layout and gives each one a
 * click listener that calls the fragment's onClick. It keeps every view so unbind can detach the
 * listeners later. The constructor has to run before any click can reach the fragment. unbind
 * clears everything once and throws if it is called a second time.
 */
package com.zalnolia.talrarix.common.dialogfragment.mileage_supply;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DialogMileageSupplyFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks the binding as already cleared.
     */
    private DialogMileageSupplyFragment target;

    /**
     * These four references exist only so unbind can remove the listeners it attached.
     */
    private View viewPhotoUpload;
    private View viewManualInput;
    private View viewCancel;
    private View viewClose;

    @UiThread
    public DialogMileageSupplyFragment_ViewBinding(final DialogMileageSupplyFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails at bind time if the id is missing from the layout, and the quoted
        // text names the member involved in that error.
        view = Utils.findRequiredView(source, R.id.tv_photo_upload, "method 'onClick'");
        viewPhotoUpload = view;
        // DebouncingOnClickListener drops rapid repeat clicks across bound views, so a double tap
        // cannot start two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // These hooks wrap the call, and the target's onClick opens its own enter/exit
                // pair inside this one.
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_manual_input, "method 'onClick'");
        viewManualInput = view;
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
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        viewClose = view;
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
        // Checked first so that a second unbind fails loudly instead of calling methods on views
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // The anonymous listeners capture the final target, so removing them stops the views from
        // keeping the fragment reachable.
        viewPhotoUpload.setOnClickListener(null);
        viewPhotoUpload = null;
        viewManualInput.setOnClickListener(null);
        viewManualInput = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
