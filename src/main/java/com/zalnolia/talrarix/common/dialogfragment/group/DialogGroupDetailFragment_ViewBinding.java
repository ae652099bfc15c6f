/*
 * Connects the dialog layout's container, info text and confirm button to
 * DialogGroupDetailFragment and routes four clickable ids to its onClick. Each click goes through
 * a debouncing listener bracketed by instrumentation enter and exit calls. The clickable views are
 * kept here so unbind can remove those listeners. unbind then nulls the fragment fields and
 * rejects a second call.
 */
package com.zalnolia.talrarix.common.dialogfragment.group;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DialogGroupDetailFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks that the bindings are already cleared.
     */
    private DialogGroupDetailFragment target;

    /**
     * Kept only so unbind can remove the listeners that the constructor attaches.
     */
    private View payConfirmView;
    private View cancelView;
    private View closeView;
    private View dismissView;

    @UiThread
    public DialogGroupDetailFragment_ViewBinding(final DialogGroupDetailFragment target, View source) {
        this.target = target;

        View view;
        // The lookup throws if the id is missing or has the wrong view type. That is why the
        // layout must provide every id listed here.
        target.ll_ticket_info = Utils.findRequiredViewAsType(source, R.id.ll_ticket_info, "field 'll_ticket_info'", LinearLayout.class);
        target.tv_pay_info = Utils.findRequiredViewAsType(source, R.id.tv_pay_info, "field 'tv_pay_info'", TextView.class);
        // The confirm button is both a field and a click target, so it is found as a View, cast
        // for the field, and the same reference keeps the listener.
        view = Utils.findRequiredView(source, R.id.tv_pay_confirm, "field 'tv_pay_confirm' and method 'onClick'");
        target.tv_pay_confirm = Utils.castView(view, R.id.tv_pay_confirm, "field 'tv_pay_confirm'", TextView.class);
        payConfirmView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not call onClick
        // twice. Without it, onPayConfirm could run twice before dismiss takes effect.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                target.onClick(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The three dismiss targets get listeners only, with no fragment field. These references
        // are the only handle this binding keeps for them.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                target.onClick(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                target.onClick(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.withdraw_dismiss_view, "method 'onClick'");
        dismissView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                target.onClick(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Undoes the constructor's work. A second call throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        DialogGroupDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a repeated unbind fails at the check instead of calling
        // setOnClickListener on nulled views.
        this.target = null;

        target.ll_ticket_info = null;
        target.tv_pay_info = null;
        target.tv_pay_confirm = null;

        // Removing each listener breaks the link from the view to the listener, which holds the
        // fragment.
        payConfirmView.setOnClickListener(null);
        payConfirmView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        dismissView.setOnClickListener(null);
        dismissView = null;
    }
}
