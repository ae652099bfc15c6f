/*
 * Connects the sign-in activity to its layout: the constructor looks up each required view by id,
 * casts it to the field's type, stores it on the target, and gives the five clickable views
 * listeners that forward to onViewClick. Each click goes through DebouncingOnClickListener and is
 * wrapped in NBS click enter and exit calls. unbind undoes this once: it clears every view field,
 * swaps each click listener for a Dot wrapper around null and drops the kept view references; a
 * second call throws IllegalStateException.
 */
package com.zalnolia.talrarix.personcenter.signactivity.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.ripple.RippleSpreadView;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlFomatTextView;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.tendcloud.dot.DotOnclickListener;

/**
 * The type parameter lets the binding fill the fields of SignUpMainActivity or any subclass of it.
 */
public class SignUpMainActivity_ViewBinding<T extends SignUpMainActivity> implements Unbinder {
    protected T target;

    /**
     * Clickable views are kept here so unbind can replace their listeners; the other views are
     * only stored on the target.
     */
    private View viewToolbarRight;
    private View viewSignBtn;
    private View viewSignMyCoin;
    private View viewPreMonth;
    private View viewNextMonth;

    public SignUpMainActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field description when the id is missing or
        // the view has another type, so layout and fields must stay in step.
        target.iv_top_circle = Utils.findRequiredViewAsType(source, R.id.iv_top_circle, "field 'iv_top_circle'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        // Views that are both fields and click targets are looked up untyped first, then cast, so
        // the same reference gets the listener.
        viewToolbarRight = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onViewClick'");
        target.iv_toolbar_right = Utils.castView(viewToolbarRight, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
        // Debouncing drops rapid repeat taps; the NBS enter and exit calls bracket the activity's
        // handler.
        viewToolbarRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0,this);
                target.onViewClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_sign_state_click = Utils.findRequiredViewAsType(source, R.id.tv_sign_state_click, "field 'tv_sign_state_click'", AirHtmlFomatTextView.class);
        viewSignBtn = Utils.findRequiredView(source, R.id.sign_btn, "field 'sign_btn' and method 'onViewClick'");
        target.sign_btn = Utils.castView(viewSignBtn, R.id.sign_btn, "field 'sign_btn'", RippleSpreadView.class);
        viewSignBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0,this);
                target.onViewClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.ll_sign_up_parent = Utils.findRequiredView(source, R.id.ll_sign_up_parent, "field 'll_sign_up_parent'");
        target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
        target.recycler_view_sign_up = Utils.findRequiredViewAsType(source, R.id.recycler_view_sign_up, "field 'recycler_view_sign_up'", RecyclerView.class);
        target.tv_sign_coin_count = Utils.findRequiredViewAsType(source, R.id.tv_sign_coin_count, "field 'tv_sign_coin_count'", AirTextView.class);
        target.tv_sign_day = Utils.findRequiredViewAsType(source, R.id.tv_sign_day, "field 'tv_sign_day'", AirTextView.class);
        target.sign_coin_next = Utils.findRequiredViewAsType(source, R.id.sign_coin_next, "field 'sign_coin_next'", AirTextView.class);
        target.tv_sign_day_month = Utils.findRequiredViewAsType(source, R.id.tv_sign_day_month, "field 'tv_sign_day_month'", TextView.class);
        target.cl_sign_parent = Utils.findRequiredViewAsType(source, R.id.cl_sign_parent, "field 'cl_sign_parent'", CoordinatorLayout.class);
        viewSignMyCoin = Utils.findRequiredView(source, R.id.tv_sign_my_coin, "field 'tv_sign_my_coin' and method 'onViewClick'");
        // The coin view field is a plain View, so it is stored without a cast.
        target.tv_sign_my_coin = viewSignMyCoin;
        viewSignMyCoin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0,this);
                target.onViewClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_sign_totle_amount = Utils.findRequiredViewAsType(source, R.id.tv_sign_totle_amount, "field 'tv_sign_totle_amount'", TextView.class);
        // The month arrows are click targets only and are not stored on the activity.
        viewPreMonth = Utils.findRequiredView(source, R.id.iv_pre_month, "method 'onViewClick'");
        viewPreMonth.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0,this);
                target.onViewClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        viewNextMonth = Utils.findRequiredView(source, R.id.iv_next_month, "method 'onViewClick'");
        viewNextMonth.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0,this);
                target.onViewClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of touching
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.iv_top_circle = null;
        target.tv_toolbar_title = null;
        target.iv_toolbar_back = null;
        target.iv_toolbar_right = null;
        target.toolbar = null;
        target.tv_sign_state_click = null;
        target.sign_btn = null;
        target.ll_sign_up_parent = null;
        target.app_bar_layout = null;
        target.recycler_view_sign_up = null;
        target.tv_sign_coin_count = null;
        target.tv_sign_day = null;
        target.sign_coin_next = null;
        target.tv_sign_day_month = null;
        target.cl_sign_parent = null;
        target.tv_sign_my_coin = null;
        target.tv_sign_totle_amount = null;

        // The listeners are replaced before the references are dropped, so the old listeners that
        // forward to the activity are no longer held by the views.
        viewToolbarRight.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewToolbarRight = null;
        viewSignBtn.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewSignBtn = null;
        viewSignMyCoin.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewSignMyCoin = null;
        viewPreMonth.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewPreMonth = null;
        viewNextMonth.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewNextMonth = null;

        // Clearing target last is what the check at the top of unbind tests.
        this.target = null;
    }
}
