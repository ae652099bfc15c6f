/*
 * Connects a UmBabyHandActivity to its inflated layout. The constructor looks up fifteen required
 * views and stores them in the activity's fields. It installs debounced click listeners on
 * tv_show, btn_submit and the view with id 2131363600, and all three call the activity's
 * onClick(View), which tells them apart by id. unbind() may run only once: it drops the target,
 * nulls every field and detaches the three listeners.
 */
package com.zalnolia.talrarix.travelservice.umbaby.activity;

import android.view.View;
import android.widget.Button;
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
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.ticketbook.view.AirConnnectPersonEditText;
import com.zalnolia.talrarix.travelservice.umbaby.view.LayoutUmTravel;

public class UmBabyHandActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the null check in unbind relies on this.
     */
    private UmBabyHandActivity target;

    /**
     * Each clickable view is kept here so unbind can detach its listener after the activity's
     * fields are nulled. introView has no matching field in the activity.
     */
    private View btnSubmitView;
    private View introView;
    private View tvShowView;

    @UiThread
    public UmBabyHandActivity_ViewBinding(final UmBabyHandActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent under source or the view has another type, naming
        // the field in the message, so a layout change fails at bind time.
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", AirHtmlTextView.class);
        target.tv_credit_type = Utils.findRequiredViewAsType(source, R.id.tv_credit_type, "field 'tv_credit_type'", AirHtmlTextView.class);
        target.tv_credit_no = Utils.findRequiredViewAsType(source, R.id.tv_credit_no, "field 'tv_credit_no'", AirHtmlTextView.class);
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", AirHtmlTextView.class);
        target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", AirHtmlTextView.class);
        target.tv_travel_age = Utils.findRequiredViewAsType(source, R.id.tv_travel_age, "field 'tv_travel_age'", AirHtmlTextView.class);
        // Looking the view up untyped and then casting it keeps the plain View for the listener.
        // The error text names both the field and the click method.
        view = Utils.findRequiredView(source, R.id.tv_show, "field 'tv_show' and method 'onClick'");
        target.tv_show = Utils.castView(view, R.id.tv_show, "field 'tv_show'", TextView.class);
        tvShowView = view;
        // The clicked view is passed on so onClick can switch on its id; the debouncing base class
        // drops a repeat click that arrives before the previous one is released.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                target.onClick(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_ticket_no = Utils.findRequiredViewAsType(source, R.id.tv_ticket_no, "field 'tv_ticket_no'", AirHtmlTextView.class);
        target.layout_um_travel = Utils.findRequiredViewAsType(source, R.id.layout_um_travel, "field 'layout_um_travel'", LayoutUmTravel.class);
        target.cb_agree_baby = Utils.findRequiredViewAsType(source, R.id.cb_agree_baby, "field 'cb_agree_baby'", CheckBoxInstruction.class);
        target.et_connect_person = Utils.findRequiredViewAsType(source, R.id.et_connect_person, "field 'et_connect_person'", AirConnnectPersonEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
        target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                target.onClick(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Bound only for its click; no field on the activity receives this view.
        view = Utils.findRequiredView(source, 2131363600, "method 'onClick'");
        introView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                target.onClick(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UmBabyHandActivity target = this.target;
        // A second unbind fails at once instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.tv_name = null;
        target.tv_credit_type = null;
        target.tv_credit_no = null;
        target.tv_sex = null;
        target.tv_birthday = null;
        target.tv_travel_age = null;
        target.tv_show = null;
        target.tv_ticket_no = null;
        target.layout_um_travel = null;
        target.cb_agree_baby = null;
        target.et_connect_person = null;
        target.btn_submit = null;

        // Clearing each listener removes the path from the view back to the activity through the
        // anonymous listener.
        tvShowView.setOnClickListener(null);
        tvShowView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        introView.setOnClickListener(null);
        introView = null;
    }
}
