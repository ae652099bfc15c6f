/*
 * Binds four view fields of DialogTicketDetailFragment and routes clicks on four views to its
 * single onClick; unbind undoes both. tv_see_detail and tv_pay_confirm are fields and click
 * sources at once, so each is fetched with findRequiredView and then cast. The other two clickable
 * views are kept only in this binder. All lookups are required, so the constructor throws when a
 * view is missing or a cast fails.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class DialogTicketDetailFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, which checks it to reject a repeat call.
     */
    private DialogTicketDetailFragment target;
    private View seeDetailView;
    private View payConfirmView;
    private View clickView;
    private View secondClickView;

    @UiThread
    public DialogTicketDetailFragment_ViewBinding(final DialogTicketDetailFragment target, View source) {
        this.target = target;
        target.ll_ticket_info = Utils.findRequiredViewAsType(source, 2131364009, "field 'll_ticket_info'", LinearLayout.class);
        target.tv_pay_info = Utils.findRequiredViewAsType(source, 2131366867, "field 'tv_pay_info'", TextView.class);
        // The view is looked up once and serves both as the tv_see_detail field and as a click
        // source. castView checks that it is a TextView, and the description string goes into the
        // error message if either step fails.
        View view = Utils.findRequiredView(source, 2131367308, "field 'tv_see_detail' and method 'onClick'");
        target.tv_see_detail = Utils.castView(view, 2131367308, "field 'tv_see_detail'", TextView.class);
        this.seeDetailView = view;
        // The listener captures target and forwards every debounced click, wrapped in
        // instrumentation enter and exit, to the fragment's onClick. That one method must tell the
        // four views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                NBSActionInstrumentation.onClickEventEnter(view2, this);
                target.onClick(view2);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View view2 = Utils.findRequiredView(source, 2131366863, "field 'tv_pay_confirm' and method 'onClick'");
        target.tv_pay_confirm = Utils.castView(view2, 2131366863, "field 'tv_pay_confirm'", TextView.class);
        this.payConfirmView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view3) {
                NBSActionInstrumentation.onClickEventEnter(view3, this);
                target.onClick(view3);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // This view and the next have no field on the fragment; they are kept here only so unbind
        // can detach their listeners.
        View findRequiredView = Utils.findRequiredView(source, 2131363314, "method 'onClick'");
        this.clickView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view3) {
                NBSActionInstrumentation.onClickEventEnter(view3, this);
                target.onClick(view3);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(source, 2131368120, "method 'onClick'");
        this.secondClickView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view3) {
                NBSActionInstrumentation.onClickEventEnter(view3, this);
                target.onClick(view3);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogTicketDetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first so a repeat unbind throws. The four fragment fields are then
        // nulled before the listeners are removed from all four clickable views.
        this.target = null;
        target.ll_ticket_info = null;
        target.tv_pay_info = null;
        target.tv_see_detail = null;
        target.tv_pay_confirm = null;
        this.seeDetailView.setOnClickListener(null);
        this.seeDetailView = null;
        this.payConfirmView.setOnClickListener(null);
        this.payConfirmView = null;
        this.clickView.setOnClickListener(null);
        this.clickView = null;
        this.secondClickView.setOnClickListener(null);
        this.secondClickView = null;
    }
}
