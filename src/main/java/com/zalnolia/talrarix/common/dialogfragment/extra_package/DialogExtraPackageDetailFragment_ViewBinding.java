/*
 * Connects a DialogExtraPackageDetailFragment to its inflated view. The constructor finds the
 * three text views by id and stores them in the fragment's fields. It also attaches a debounced
 * click listener to the close icon, the button and the background view; each listener forwards to
 * the fragment's onClick between NBS enter and exit calls. unbind reverses all of this, and it
 * works only once per instance because it nulls target.
 */
package com.zalnolia.talrarix.common.dialogfragment.extra_package;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.tendcloud.dot.DotOnclickListener;

public class DialogExtraPackageDetailFragment_ViewBinding<T extends DialogExtraPackageDetailFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses null to detect a second call.
     */
    protected T target;

    /**
     * These three views are kept only so unbind can detach their listeners later.
     */
    private View viewCloseDialog;
    private View viewKnow;
    private View viewMatchParent;

    public DialogExtraPackageDetailFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if source has no view with this id or the view isn't an
        // AirHtmlTextView. The quoted text names the field in that error.
        target.tv_package_fee = Utils.findRequiredViewAsType(source, R.id.tv_package_fee, "field 'tv_package_fee'", AirHtmlTextView.class);
        target.tv_use_coupon = Utils.findRequiredViewAsType(source, R.id.tv_use_coupon, "field 'tv_use_coupon'", AirHtmlTextView.class);
        target.tv_reality_pay = Utils.findRequiredViewAsType(source, R.id.tv_reality_pay, "field 'tv_reality_pay'", AirHtmlTextView.class);


        viewCloseDialog = Utils.findRequiredView(source, R.id.iv_close_dialog, "method 'onClick'");
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap
        // reaches onClick once.
        viewCloseDialog.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        viewKnow = Utils.findRequiredView(source, R.id.btn_know, "method 'onClick'");
        viewKnow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        viewMatchParent = Utils.findRequiredView(source, R.id.view_match_parent, "method 'onClick'");
        viewMatchParent.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tv_package_fee = null;
        target.tv_use_coupon = null;
        target.tv_reality_pay = null;

        // Replacing the listener drops the anonymous listener that captured target. The view keeps
        // whatever DotOnclickListener.getDotOnclickListener(null) returns.
        viewCloseDialog.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewCloseDialog = null;
        viewKnow.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewKnow = null;
        viewMatchParent.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewMatchParent = null;

        this.target = null;
    }
}
