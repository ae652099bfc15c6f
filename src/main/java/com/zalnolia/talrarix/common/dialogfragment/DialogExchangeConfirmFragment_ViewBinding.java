/*
 * Looks up the exchange confirm dialog's views in the inflated root and stores them in the
 * fragment's fields. It also routes clicks on four views to the fragment's single onClick(View),
 * which tells them apart by view id, and unbind() undoes all of this. The constructor runs once
 * after the view exists, and unbind() may run once after that; a second call throws because target
 * is already null. Each click passes through a debouncing listener that wraps target.onClick in
 * instrumentation enter and exit calls. The clicked views are kept in the view fields only so that
 * unbind() can detach their listeners.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.common.widget.textview.DialogTextView;

public class DialogExchangeConfirmFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind(); a null value marks the bindings as
     * already cleared.
     */
    private DialogExchangeConfirmFragment target;

    private View view2131365809;

    private View view2131365524;

    private View view2131363502;

    private View view2131363503;

    @UiThread
    public DialogExchangeConfirmFragment_ViewBinding(final DialogExchangeConfirmFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class, so the layout must contain every id bound here.
        target.tv_msginfo = Utils.findRequiredViewAsType(source, R.id.tv_msginfo, "field 'tv_msginfo'", DialogTextView.class);
        // One lookup serves both the field and the click binding; the description string appears
        // only in the error raised when the view is missing.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
        target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        view2131365809 = view;
        // The debouncing listener filters rapid repeat taps before they reach the fragment's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tv_cancle' and method 'onClick'");
        target.tv_cancle = Utils.castView(view, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
        view2131365524 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.iv_exchange_price = Utils.findRequiredViewAsType(source, R.id.iv_exchange_price, "field 'iv_exchange_price'", TextView.class);
        target.iv_exchange_discount = Utils.findRequiredViewAsType(source, R.id.iv_exchange_discount, "field 'iv_exchange_discount'", TextView.class);
        target.tv_exchange_count_num = Utils.findRequiredViewAsType(source, R.id.tv_exchange_count_num, "field 'tv_exchange_count_num'", TextView.class);
        target.tv_exchange_face_price = Utils.findRequiredViewAsType(source, R.id.tv_exchange_face_price, "field 'tv_exchange_face_price'", AirTextView.class);
        target.iv_exchange_icon = Utils.findRequiredViewAsType(source, R.id.iv_exchange_icon, "field 'iv_exchange_icon'", ImageView.class);
        // This view is bound by a numeric literal rather than an R.id constant and gets no field,
        // so only its click reaches the fragment.
        view = Utils.findRequiredView(source, 2131363502, "method 'onClick'");
        view2131363502 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, 2131363503, "method 'onClick'");
        view2131363503 = view;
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
        DialogExchangeConfirmFragment target = this.target;
        // The first unbind() nulls target, so any later call throws here instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_msginfo = null;
        target.tv_confirm = null;
        target.tv_cancle = null;
        target.iv_exchange_price = null;
        target.iv_exchange_discount = null;
        target.tv_exchange_count_num = null;
        target.tv_exchange_face_price = null;
        target.iv_exchange_icon = null;

        // Removing the listeners drops the anonymous classes' captured reference to the fragment.
        view2131365809.setOnClickListener(null);
        view2131365809 = null;
        view2131365524.setOnClickListener(null);
        view2131365524 = null;
        view2131363502.setOnClickListener(null);
        view2131363502 = null;
        view2131363503.setOnClickListener(null);
        view2131363503 = null;
    }
}
