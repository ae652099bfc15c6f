/*
 * Binds the success screen's toolbar views onto its activity and sends taps on the confirm button
 * to the activity's onClick. The button is held only as a click source, not as a field. This class
 * keeps its own reference to it so that unbind can remove the listener after clearing the toolbar
 * fields.
 */
package com.zalnolia.talrarix.fhzy.mileagedelay.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class MileageDelaySuccessActivity_ViewBinding implements Unbinder {
    private MileageDelaySuccessActivity target;

    /**
     * The only listener-bearing view. No activity field holds it, so this is the sole reference
     * unbind can use to detach it.
     */
    private View viewConfirm;

    @UiThread
public MileageDelaySuccessActivity_ViewBinding(final MileageDelaySuccessActivity target, View source) {
        this.target = target;

        View view;
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        // Looked up only so a listener can be attached, and no cast is needed. A layout without
        // this id still fails binding, because the lookup is required.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
        viewConfirm = view;
        // Repeated quick taps are debounced, and each accepted tap is bracketed by tracing calls
        // around the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Meant to run once, after the constructor. The target is cleared first, then the three
     * toolbar fields and finally the confirm listener.
     */
    @Override
    @CallSuper
public void unbind() {
        MileageDelaySuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;

        // Removing the listener stops the button from calling into the activity after it is
        // released.
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
