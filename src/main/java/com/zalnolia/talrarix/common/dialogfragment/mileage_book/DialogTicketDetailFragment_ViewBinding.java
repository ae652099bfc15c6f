/*
 * Binds the four text views of DialogTicketDetailFragment and routes clicks on the confirm text,
 * the close icon and the full-size view to its onClick. unbind clears the fields and the
 * listeners.
 */
package com.zalnolia.talrarix.common.dialogfragment.mileage_book;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

/**
 * ButterKnife binding for DialogTicketDetailFragment.
 * Lookup fails on a missing id or a view of the wrong type.
 */
public class DialogTicketDetailFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a null here means unbind already ran.
     */
    private DialogTicketDetailFragment target;

    /**
     * Held only so unbind can detach the click listeners. The close icon and the full-size view
     * have no field on the fragment.
     */
    private View tvPayConfirmView;
    private View ivCloseDialogView;
    private View viewMatchParentView;

    @UiThread
    public DialogTicketDetailFragment_ViewBinding(final DialogTicketDetailFragment target, View source) {
        this.target = target;

        View view;
        target.tv_pay_info = Utils.findRequiredViewAsType(source, R.id.tv_pay_info, "field 'tv_pay_info'", TextView.class);
        // tv_pay_confirm is both a field and a click source, so it is looked up once with
        // findRequiredView and then cast.
        view = Utils.findRequiredView(source, R.id.tv_pay_confirm, "field 'tv_pay_confirm' and method 'onClick'");
        target.tv_pay_confirm = Utils.castView(view, R.id.tv_pay_confirm, "field 'tv_pay_confirm'", TextView.class);
        tvPayConfirmView = view;
        // Each listener passes the clicked view to the same target.onClick, which chooses what to
        // do by view id. The debouncing base class ignores repeat taps until it is re-enabled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_adult_price = Utils.findRequiredViewAsType(source, R.id.tv_adult_price, "field 'tv_adult_price'", TextView.class);
        target.tv_child_price = Utils.findRequiredViewAsType(source, R.id.tv_child_price, "field 'tv_child_price'", TextView.class);
        // These two views are bound for clicks only, so the description names just the method.
        view = Utils.findRequiredView(source, R.id.iv_close_dialog, "method 'onClick'");
        ivCloseDialogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.view_match_parent, "method 'onClick'");
        viewMatchParentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogTicketDetailFragment target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_pay_info = null;
        target.tv_pay_confirm = null;
        target.tv_adult_price = null;
        target.tv_child_price = null;

        // Removing the listeners stops further clicks from calling onClick on a fragment whose
        // fields are now null.
        tvPayConfirmView.setOnClickListener(null);
        tvPayConfirmView = null;
        ivCloseDialogView.setOnClickListener(null);
        ivCloseDialogView = null;
        viewMatchParentView.setOnClickListener(null);
        viewMatchParentView = null;
    }
}
