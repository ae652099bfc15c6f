/*
 * Binds RepayAgreeActivity's view fields from an inflated layout and routes the auto-repay
 * button's clicks to its onClick. unbind later clears the same fields and detaches the listener.
 * The button reference is kept in a field so unbind can reach it.
 */
package com.zalnolia.talrarix.personcenter.wallet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxAgree;
import com.tendcloud.dot.DotOnclickListener;

public class RepayAgreeActivity_ViewBinding<T extends RepayAgreeActivity> implements Unbinder {

    /**
     * unbind sets this to null, which is how a second unbind is detected and rejected.
     */
    protected T target;

    private View autoRepayView;

    public RepayAgreeActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view is of the wrong type, and the quoted
        // text names the field in that error.
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.cb_repay_agree_one = Utils.findRequiredViewAsType(source, R.id.cb_repay_agree_one, "field 'cb_repay_agree_one'", CheckBoxAgree.class);
        target.cb_repay_agree_two = Utils.findRequiredViewAsType(source, R.id.cb_repay_agree_two, "field 'cb_repay_agree_two'", CheckBoxAgree.class);
        // Looked up as a plain View first so the same reference can be cast into the field and
        // also receive the listener.
        autoRepayView = Utils.findRequiredView(source, R.id.btn_auto_repay, "field 'btn_auto_repay' and method 'onClick'");
        target.btn_auto_repay = Utils.castView(autoRepayView, R.id.btn_auto_repay, "field 'btn_auto_repay'", Button.class);
        // The debouncing base class drops rapid repeated clicks, and target.onClick adds its own
        // tracing enter and exit inside these.
        autoRepayView.setOnClickListener(new DebouncingOnClickListener() {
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
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.cb_repay_agree_one = null;
        target.cb_repay_agree_two = null;
        target.btn_auto_repay = null;

        // Replaces the listener that holds a reference to target before the view itself is
        // dropped.
        autoRepayView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        autoRepayView = null;

        this.target = null;
    }
}
