/*
 * Connects TicketOrderFilterActivity to its layout. The constructor looks up each required view in
 * the given root, casts it to the field's declared type and assigns it to the activity. It wires
 * the begin-date, end-date and confirm views to the activity's single onClick(View), which
 * receives the tapped view. Those three clickable views are also kept here so unbind() can detach
 * their listeners. unbind() succeeds only once per binding, and afterwards the activity's bound
 * fields are null.
 */
package com.zalnolia.talrarix.personcenter.order.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.TitleSwitchLayout;
import com.zalnolia.talrarix.common.widget.textview.TextBottomLineView;

public class TicketOrderFilterActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind() sets it to null, which is how a second unbind() call is
     * detected.
     */
    private TicketOrderFilterActivity target;

    /**
     * Kept only so unbind() can remove the click listener installed on each of these views.
     */
    private View viewTvBeginDate;
    private View viewTvEndDate;
    private View viewBtnConfirm;

    @UiThread
    public TicketOrderFilterActivity_ViewBinding(final TicketOrderFilterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout, and the description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_begin_date, "field 'tvBeginDate' and method 'onClick'");
        target.tvBeginDate = Utils.castView(view, R.id.tv_begin_date, "field 'tvBeginDate'", TextBottomLineView.class);
        viewTvBeginDate = view;
        // Each handler wraps the shared onClick in enter/exit instrumentation calls, so the click
        // is recorded around the activity's handling.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onClick'");
        target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextBottomLineView.class);
        viewTvEndDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Views with no click handler are looked up and cast in one call and are not kept for
        // unbind().
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", AirButton.class);
        viewBtnConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tslPromotionalMessages = Utils.findRequiredViewAsType(source, R.id.tsl_promotional_messages, "field 'tslPromotionalMessages'", TitleSwitchLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TicketOrderFilterActivity target = this.target;
        // Clearing target before the fields means a repeated call throws here instead of touching
        // the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBeginDate = null;
        target.tvEndDate = null;
        target.recyclerView = null;
        target.btnConfirm = null;
        target.tslPromotionalMessages = null;

        viewTvBeginDate.setOnClickListener(null);
        viewTvBeginDate = null;
        viewTvEndDate.setOnClickListener(null);
        viewTvEndDate = null;
        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
    }
}
