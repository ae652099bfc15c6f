/*
 * Connects an AirMoneyEditText to the child views of its inflated layout. The constructor looks up
 * six views by id and stores them in the target's package-visible fields. It also attaches a
 * debounced click listener to the tv_outmoney_all view that forwards each accepted click to
 * target.onClick. unbind reverses all of this by clearing the fields and detaching the listener,
 * and it may run only once per binding.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.line.EditLineView;

public class AirMoneyEditText_ViewBinding implements Unbinder {
    private AirMoneyEditText target;
    /**
     * Held separately so unbind can still detach the click listener after the target's matching
     * field has been nulled.
     */
    private View outMoneyAllView;

    @UiThread
    public AirMoneyEditText_ViewBinding(final AirMoneyEditText target, View source) {
        this.target = target;
        View view;
        target.line_edit_text_bottom = Utils.findRequiredViewAsType(source, R.id.line_edit_text_bottom, "field 'line_edit_text_bottom'", EditLineView.class);
        target.ed_edit_text_content = Utils.findRequiredViewAsType(source, R.id.ed_edit_text_content, "field 'ed_edit_text_content'", EditTextField.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_error_tip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'tv_error_tip'", TextView.class);
        // Looked up untyped first because the same view is both a bound field and the click
        // source; castView then checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_outmoney_all, "field 'tv_outmoney_all' and method 'onClick'");
        target.tv_outmoney_all = Utils.castView(view, R.id.tv_outmoney_all, "field 'tv_outmoney_all'", TextView.class);
        outMoneyAllView = view;
        // The debouncing base class drops clicks that arrive in quick succession, and the
        // instrumentation enter and exit calls bracket the forwarded click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                target.onClick(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AirMoneyEditText target = this.target;
        // A second unbind fails here, because the line below has already nulled the target
        // reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.line_edit_text_bottom = null;
        target.ed_edit_text_content = null;
        target.tv_title = null;
        target.tv_error_tip = null;
        target.tv_outmoney_all = null;
        target.tv_total_money = null;

        // The listener is removed from the stored view, not from the field, because the fields
        // above are already null.
        outMoneyAllView.setOnClickListener(null);
        outMoneyAllView = null;
    }
}
